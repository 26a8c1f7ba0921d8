/*
 * Checks PrintablesActivity against the app's asset folders. The list must show each category
 * heading followed by its printable files, a tapped printable must reach ResultActivity after a
 * delay, and the cross must close the screen. The ApkAssetList shadow reshapes Robolectric's asset
 * listing so the screen sees folder contents as a device returns them. list() waits for the
 * asynchronous category load and then lays the list out tall enough for every row to exist as a
 * child view.
 */
package com.lordevo.smart.printer.mobile.printshare.scanner.activities.printables;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.res.AssetManager;
import android.os.Looper;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.lordevo.smart.printer.mobile.printshare.scanner.R;
import com.lordevo.smart.printer.mobile.printshare.scanner.activities.ResultActivity;
import java.io.IOException;
import java.time.Duration;
import java.util.Arrays;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowArscAssetManager14;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = PrintablesActivityTest.ApkAssetList.class)
public class PrintablesActivityTest {
    /** Lists an asset folder as Android does (its files and sub-folder names); Robolectric gives the nested paths. */
    @Implements(AssetManager.class)
    public static class ApkAssetList extends ShadowArscAssetManager14 {
        /**
         * Entries such as "x/a.png" and "x/b.png" both become "x", and distinct keeps one of them,
         * so a parent folder lists each sub-folder name once.
         */
        @Implementation protected static String[] nativeList(long ptr, String path) throws IOException {
            return Arrays.stream(ShadowArscAssetManager14.nativeList(ptr, path)).map(n -> n.split("/")[0]).distinct().toArray(String[]::new);
        }
    }

    /**
     * JUnit makes a new instance per test method, so every test gets a freshly built and resumed
     * screen.
     */
    private final PrintablesActivity screen = Robolectric.buildActivity(PrintablesActivity.class).setup().get();

    /** Waits for the category load (IO, then main thread) and lays the list out. */
    private RecyclerView list() throws InterruptedException {
        RecyclerView list = screen.findViewById(R.id.print_list);
        // Up to 200 rounds of 10 ms, about two seconds, polling for the adapter. Idling the main
        // looper runs the main-thread half of the load that the IO work posts.
        for (int i = 0; i < 200 && list.getAdapter() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // A height of 20000 px makes every row a laid-out child, so getChildAt and rows see the
        // whole list rather than one screenful.
        list.measure(1080, 20000);
        list.layout(0, 0, 1080, 20000);
        return list;
    }

    private static List<String> rows(RecyclerView list) {
        List<String> rows = new ArrayList<>();
        // Every child is cast to TextView, so headings and printables are both expected to be
        // plain text rows.
        for (int i = 0; i < list.getChildCount(); i++) rows.add(((TextView) list.getChildAt(i)).getText().toString());
        return rows;
    }

    @Test public void listsEachAssetCategoryWithItsPrintables() throws Exception {
        List<String> rows = rows(list());
        assertEquals(List.of("Calendars", "calendar_blue.png", "calendar_green.png",
                "Coloring", "coloring_orange.png", "coloring_purple.png"), rows);
    }

    @Test public void tappingAPrintableOpensItOnTheResultScreenAfterTheAd() throws Exception {
        RecyclerView list = list();
        // Row 0 is the Calendars heading and must start nothing, because the next started activity
        // is expected to be the result screen. Row 4 is coloring_orange.png.
        list.getChildAt(0).performClick();
        list.getChildAt(4).performClick();
        // Three seconds of fake time covers the ad step that runs before the result screen starts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(ResultActivity.class, shadowOf(next).getIntentClass());
        assertEquals("categories/Coloring/coloring_orange.png", next.getStringExtra("bitmap"));
    }

    @Test public void crossCloses() {
        screen.findViewById(R.id.cross_icon).performClick();
        assertTrue(screen.isFinishing());
    }
}
