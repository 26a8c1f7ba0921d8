/*
 * Walks the user path from the launcher and taps each id from the "start.taps" property in order.
 * It writes a PNG of every screen reached into the "start.out" directory. UserPath calls shoot
 * each time a screen settles, and shoot numbers the files from a static counter so they sort in
 * the order the screens were reached.
 */
package com.lordevo.smart.printer.mobile.printshare.scanner.start;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Run by Start through JUnitCore: Robolectric needs its runner to set up the Android sandbox. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartRun {
    @Test public void launch() throws Exception {
        // Defaults to target/start when Start was given no output directory.
        File dir = new File(System.getProperty("start.out", "target/start"));
        dir.mkdirs();
        UserPath path = new UserPath(activity -> shoot(activity, dir));
        path.start();
        // Splitting the empty default yields a single empty string, which the isEmpty check skips,
        // so no taps run.
        for (String id : System.getProperty("start.taps", "").split(",")) if (!id.isEmpty()) path.tap(id);
        System.out.println("[start] ends on " + path.current().getClass().getName());
    }

    /**
     * Counts screenshots across the run. It is static and never reset, so numbering continues if
     * launch runs twice in one JVM.
     */
    private static int shots;

    private static void shoot(Activity activity, File dir) {
        View root = activity.getWindow().getDecorView();
        // A window that has not been laid out has width 0 and cannot back a bitmap. Outside native
        // graphics mode no file is written either.
        if (root.getWidth() == 0 || !"NATIVE".equals(System.getProperty("robolectric.graphicsMode"))) return;
        Bitmap b = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        // Fills the bitmap with white so transparent areas come out white in the PNG.
        b.eraseColor(Color.WHITE);
        root.draw(new Canvas(b));
        // For example, the third screen reached, an activity named PremiumActivity, is saved as
        // 03-PremiumActivity.png.
        File out = new File(dir, String.format("%02d-%s.png", ++shots, activity.getClass().getSimpleName()));
        try (FileOutputStream o = new FileOutputStream(out)) {
            // PNG is lossless, so Android ignores the quality value of 100.
            b.compress(Bitmap.CompressFormat.PNG, 100, o);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        System.out.println("[start] screenshot " + out.getPath());
    }
}
