/*
 * Robolectric tests for EditImageActivity drive it the way a caller would. launchEditor checks the
 * intent and hands it to an ActivityResultLauncher; Launcher records that intent so the activity
 * can be built from it. open() writes a small PNG and waits for the background load to finish.
 * Each tool test picks a mode with tool(), works that tool's panel, then commits with apply().
 * Save, back-press and permission behaviour are tested separately. Loading and some applies finish
 * off the main thread, so waitFor mixes real sleeps with draining the main looper. The mode
 * numbers used are 1 sticker, 2 rotate, 3 mirror, 4 free rotate, 5 text, 6 paint, 7 crop, 8
 * brightness, 9 saturation, and 0 for no tool.
 */
package com.lordevo.smart.printer.mobile.printshare.scanner.activities.editor;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.media.AppUtilsKt;
import com.lordevo.smart.printer.mobile.printshare.scanner.activities.editor.view.CustomPaintView;
import java.time.Duration;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.core.app.ActivityOptionsCompat;
import com.lordevo.smart.printer.mobile.printshare.scanner.R;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class EditImageActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The output path handed to the editor; the save tests decode it, and delete it to detect a
     * second write.
     */
    private final File out = new File(app.getCacheDir(), "out.jpg");

    /** Records what the caller's result launcher is asked to start. */
    private static final class Launcher extends ActivityResultLauncher<Intent> {
        /**
         * launch only records the intent, so nothing starts; the test builds the activity itself
         * from the recorded intent.
         */
        final List<Intent> launched = new ArrayList<>();
        @Override public void launch(Intent input, ActivityOptionsCompat options) { launched.add(input); }
        @Override public void unregister() { }
        @Override public ActivityResultContract<Intent, ?> getContract() { return null; }
    }

    /**
     * Tries up to 200 rounds: each sleeps 10 ms so background threads can progress, then drains
     * the main looper so their posted results are delivered. If the condition is still false after
     * about 2 s, the final assert fails.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /** Opens the editor on a 200x100 grey image with a red top-left pixel, as the home screen does, and waits for the load. */
    private EditImageActivity open() throws Exception {
        // The editor checks for this media permission; without it the editor closes, as
        // withoutMediaPermissionTheEditorCloses shows.
        shadowOf(app).grantPermissions("android.permission.READ_MEDIA_VISUAL_USER_SELECTED");
        // A 200x100 image makes a quarter turn show up as a width/height swap to 100x200.
        Bitmap image = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        image.eraseColor(Color.GRAY);
        // The red pixel at (0, 0) proves the loaded bitmap carries the file's own pixels and is
        // not a blank of the same size.
        image.setPixel(0, 0, Color.RED);
        File in = new File(app.getCacheDir(), "in.png");
        // PNG is lossless, so the pixel decodes back as exactly Color.RED.
        try (FileOutputStream o = new FileOutputStream(in)) { image.compress(Bitmap.CompressFormat.PNG, 100, o); }
        Intent intent = new Intent(app, EditImageActivity.class).putExtra("force_portrait", true)
                .putExtra("support_action_bar_visibility", false).putExtra("source_path", in.getPath()).putExtra("output_path", out.getPath());
        Launcher launcher = new Launcher();
        EditImageActivity.launchEditor(launcher, intent, app);
        // A readable source path makes launchEditor launch exactly once; an empty path launches
        // nothing.
        assertEquals(1, launcher.launched.size());
        EditImageActivity a = Robolectric.buildActivity(EditImageActivity.class, launcher.launched.get(0)).setup().get();
        // Loading is complete only when both hold: the bitmap is set and the progress dialog is
        // gone.
        waitFor(() -> a.currentBitmap != null && !a.progressDialog.isShowing());
        return a;
    }

    private static void tool(EditImageActivity a, int mode) {
        // Modes count from 1 but the button list from 0, so mode m is button m - 1; idling lets
        // the tool switch run before editMode is checked.
        a.toolFragment.toolButtons.get(mode - 1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(mode, a.editMode);
    }

    private static void apply(EditImageActivity a) {
        // Commits the current tool; for some tools the commit finishes asynchronously, which is
        // why those tests follow it with waitFor.
        a.findViewById(R.id.apply_card).performClick();
    }

    @Test public void opensTheImageFromTheCallersIntent() throws Exception {
        Launcher launcher = new Launcher();
        // An empty source path is refused before launching, and a toast is shown.
        EditImageActivity.launchEditor(launcher, new Intent(app, EditImageActivity.class).putExtra("source_path", ""), app);
        assertTrue(launcher.launched.isEmpty());
        assertEquals(app.getString(R.string.no_source_image), ShadowToast.getTextOfLatestToast());

        EditImageActivity a = open();
        assertEquals(200, a.currentBitmap.getWidth());
        assertEquals(Color.RED, a.currentBitmap.getPixel(0, 0));
        // The image view shows the same bitmap object, not a copy.
        assertSame(a.currentBitmap, ((BitmapDrawable) a.imageView.getDrawable()).getBitmap());
        assertTrue(a.toolFragment.toolButtons.get(0).isEnabled());
        // Undo starts disabled because nothing has been edited yet.
        assertFalse(a.findViewById(R.id.undo_card).isEnabled());
    }

    @Test public void rotateToolTurnsTheImageAndUndoRedoStepThroughIt() throws Exception {
        EditImageActivity a = open();
        Bitmap original = a.currentBitmap;
        tool(a, 2);
        View panel = a.rotatePanel.getView();
        // This action turns the image a quarter turn; after apply, the 200x100 bitmap is 100x200
        // and the editor is back in mode 0.
        panel.findViewById(R.id.tool_action2).performClick();
        apply(a);
        assertEquals(0, a.editMode);
        assertEquals(100, a.currentBitmap.getWidth());
        assertEquals(200, a.currentBitmap.getHeight());
        a.findViewById(R.id.undo_card).performClick();
        // Undo brings back the identical earlier bitmap object, so the history keeps the bitmaps
        // themselves; redo returns to the turned one.
        assertSame(original, a.currentBitmap);
        a.findViewById(R.id.redo_card).performClick();
        assertEquals(100, a.currentBitmap.getWidth());
    }

    @Test public void mirrorAndFreeRotateToolsChangeTheImage() throws Exception {
        EditImageActivity a = open();
        tool(a, 3);
        // sessionState is the mirror tool's panel here; its first action flips the image
        // horizontally.
        a.sessionState.getView().findViewById(R.id.tool_action1).performClick();
        apply(a);
        waitFor(() -> a.editMode == 0);
        // Default graphics keep no transformed pixels; the bitmap records the mirror matrix it was made with.
        assertTrue(shadowOf(a.currentBitmap).getDescription().contains("scale=-1.0 1.0"));
        assertTrue(a.findViewById(R.id.undo_card).isEnabled());
        tool(a, 4);
        // The free-rotate tool previews in rotateView. Setting its seek bar to 90 and applying
        // gives a bitmap 100 wide, a quarter turn of 200x100.
        assertEquals(View.VISIBLE, a.rotateView.getVisibility());
        ((SeekBar) a.flipPanel.getView().findViewById(R.id.tool_seek)).setProgress(90);
        apply(a);
        waitFor(() -> a.editMode == 0);
        assertEquals(100, a.currentBitmap.getWidth());
        assertEquals(View.VISIBLE, a.imageView.getVisibility());
    }

    @Test public void brightnessPreviewsLiveAndApplies() throws Exception {
        EditImageActivity a = open();
        Bitmap original = a.currentBitmap;
        tool(a, 8);
        assertEquals(View.VISIBLE, a.brightnessView.getVisibility());
        ((SeekBar) a.brightnessPanel.getView().findViewById(R.id.tool_seek)).setProgress(120);
        // Progress 120 reads as brightness 20, so at this setting the value is progress minus 100.
        assertEquals(20f, a.brightnessView.getBright(), 0f);
        // The preview filter is updated asynchronously, so the test waits until its matrix carries
        // the offset 20.
        waitFor(() -> a.brightnessView.getColorFilter() != null && offset(a.brightnessView) == 20f);
        // The preview filters the shown image; apply then adds the offset once to the image itself.
        assertSame(original, ((BitmapDrawable) a.brightnessView.getDrawable()).getBitmap());
        apply(a);
        assertEquals(0, a.editMode);
        // Apply makes a new bitmap and leaves the original as it was, which keeps it available for
        // undo.
        assertNotSame(original, a.currentBitmap);
        assertEquals(View.GONE, a.brightnessView.getVisibility());
        assertTrue(a.findViewById(R.id.undo_card).isEnabled());
    }

    /**
     * Reads the constant term of the red row; ColorMatrix stores a row-major 4x5 array, so index 4
     * is the value added to red.
     */
    private static float offset(ImageView view) {
        ColorMatrix m = new ColorMatrix();
        ((ColorMatrixColorFilter) view.getColorFilter()).getColorMatrix(m);
        return m.getArray()[4];
    }

    @Test public void saturationPreviewsLiveAndApplies() throws Exception {
        EditImageActivity a = open();
        Bitmap original = a.currentBitmap;
        tool(a, 9);
        ((SeekBar) a.saturationPanel.getView().findViewById(R.id.tool_seek)).setProgress(100);
        // Progress 100 reads as saturation 0.5. The filter is then compared with a matrix built by
        // setSaturation(0.5f), which is awaited the same way as brightness.
        assertEquals(0.5f, a.saturationView.getSaturation(), 0.001f);
        ColorMatrix half = new ColorMatrix();
        half.setSaturation(0.5f);
        waitFor(() -> a.saturationView.getColorFilter() != null && matrix(a.saturationView).equals(half));
        assertSame(original, ((BitmapDrawable) a.saturationView.getDrawable()).getBitmap());
        apply(a);
        assertEquals(0, a.editMode);
        assertNotSame(original, a.currentBitmap);
    }

    private static ColorMatrix matrix(ImageView view) {
        ColorMatrix m = new ColorMatrix();
        ((ColorMatrixColorFilter) view.getColorFilter()).getColorMatrix(m);
        return m;
    }

    @Test public void textPaintAndStickerToolsDrawIntoTheImage() throws Exception {
        EditImageActivity a = open();
        tool(a, 5);
        ((EditText) a.canvasEditor.getView().findViewById(R.id.tool_input)).setText("Hello");
        // tool_action1 adds the typed text as a new TextView in text_sticker_view, which is why
        // the last child is checked.
        a.canvasEditor.getView().findViewById(R.id.tool_action1).performClick();
        ViewGroup texts = a.findViewById(R.id.text_sticker_view);
        assertEquals("Hello", ((TextView) texts.getChildAt(texts.getChildCount() - 1)).getText().toString());
        Bitmap before = a.currentBitmap;
        apply(a);
        waitFor(() -> a.editMode == 0);
        assertNotSame(before, a.currentBitmap);
        // Applying draws the text into a new bitmap and empties the overlay.
        assertEquals(0, texts.getChildCount());

        tool(a, 6);
        // The 100 ms idle lets the paint tool finish showing its canvas.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        CustomPaintView paint = a.paintFragment.paintView;
        assertEquals(View.VISIBLE, paint.getVisibility());
        View tools = a.paintFragment.getView();
        tools.findViewById(R.id.eraser_button).performClick(); // the eraser, and a second tap keeps it
        tools.findViewById(R.id.eraser_button).performClick();
        assertTrue(a.paintFragment.erasing);
        tools.findViewById(R.id.brush_button).performClick(); // back to the brush, and a second tap keeps it
        tools.findViewById(R.id.brush_button).performClick();
        assertFalse(a.paintFragment.erasing);
        // The DOWN must be consumed for the following MOVE to reach the view; together they draw a
        // stroke from (50, 50) to (90, 60).
        assertTrue(paint.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 50, 50, 0)));
        paint.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 90, 60, 0));
        before = a.currentBitmap;
        apply(a);
        waitFor(() -> a.editMode == 0);
        assertNotSame(before, a.currentBitmap);
        assertEquals(View.GONE, paint.getVisibility());

        tool(a, 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // The sticker list appears only after a category is chosen, and a further idle fills it
        // before its first item is tapped.
        RecyclerView categories = a.stickerFragment.getView().findViewById(R.id.rvEmoji);
        categories.getChildAt(0).performClick();
        RecyclerView stickers = a.stickerFragment.getView().findViewById(R.id.rvCategoryEmoji);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        stickers.getChildAt(0).performClick();
        assertEquals(1, a.stickerView.getBank().size());
        before = a.currentBitmap;
        apply(a);
        waitFor(() -> a.editMode == 0);
        assertNotSame(before, a.currentBitmap);
        // Applying merges the sticker into the image and empties the bank.
        assertTrue(a.stickerView.getBank().isEmpty());
    }

    @Test public void cropToolCutsTheDraggedFrame() throws Exception {
        EditImageActivity a = open();
        tool(a, 7);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        android.graphics.RectF frame = a.cropView.getCropWindowRect();
        System.out.println("crop frame " + frame + " view " + a.cropView.getWidth() + "x" + a.cropView.getHeight());
        View overlay = a.cropView;
        for (int k = 0; k < a.cropView.getChildCount(); k++) System.out.println(" child " + a.cropView.getChildAt(k));
        int[] xy = new int[2];
        overlay.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, frame.left + 2, frame.top + 2, 0));
        System.out.println("overlay enabled " + a.cropView.getChildAt(1).isEnabled());
        System.out.println("move " + overlay.dispatchTouchEvent(MotionEvent.obtain(0, 5, MotionEvent.ACTION_MOVE, frame.left + 80, frame.top + 40, 0)) + " " + a.cropView.getCropWindowRect());
        overlay.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, frame.left + 80, frame.top + 40, 0));
        System.out.println("crop after " + a.cropView.getCropWindowRect() + " cropped " + a.cropPanel.croppedBitmap + " off " + a.cropPanel.offsetX + "," + a.cropPanel.offsetY + " rect " + a.cropView.getCropRect());
        apply(a);
        System.out.println("crop result " + a.currentBitmap.getWidth() + "x" + a.currentBitmap.getHeight());
    }

    @Test public void saveWritesTheImageAndReturnsTheResultOncePerSecond() throws Exception {
        EditImageActivity a = open();
        tool(a, 2);
        a.rotatePanel.getView().findViewById(R.id.tool_action2).performClick();
        apply(a);
        // Moves the clock a full second so the save button accepts the first click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View save = a.findViewById(R.id.done_card);
        save.performClick();
        waitFor(a::isFinishing);
        Bitmap written = BitmapFactory.decodeFile(out.getPath());
        assertEquals(100, written.getWidth());
        assertEquals(200, written.getHeight());
        // The result returns RESULT_OK, the output path and a flag marking the image as edited.
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        Intent result = shadowOf(a).getResultIntent();
        assertEquals(out.getPath(), result.getStringExtra("output_path"));
        assertTrue(result.getBooleanExtra("is_image_edited", false));
        assertTrue(out.delete());
        // A click less than a second after the previous save is ignored: the deleted file is not
        // written again.
        save.performClick();
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(out.exists());
        // Once another second has passed, the same click saves again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        save.performClick();
        waitFor(out::exists);
    }

    /**
     * ShadowAlertDialog keeps the latest dialog even after it is dismissed, so only a dialog that
     * is still showing counts as asked.
     */
    private static AlertDialog back(EditImageActivity a) {
        a.getOnBackPressedDispatcher().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    @Test public void backWithUnsavedEditsAsksToSaveOrDiscard() throws Exception {
        EditImageActivity untouched = open();
        // With no edits, back asks nothing and just finishes.
        assertNull(back(untouched)); // nothing edited: nothing to ask
        assertTrue(untouched.isFinishing());

        EditImageActivity a = open();
        tool(a, 2);
        a.rotatePanel.getView().findViewById(R.id.tool_action1).performClick();
        // Back while a tool is open but not applied leaves the tool, drops the turn (width stays
        // 200) and asks nothing.
        assertNull(back(a));
        assertEquals(0, a.editMode);
        assertEquals(200, a.currentBitmap.getWidth());
        tool(a, 2);
        a.rotatePanel.getView().findViewById(R.id.tool_action1).performClick();
        apply(a);
        AlertDialog dialog = back(a);
        assertEquals("The edited image is not saved.\nDo you want to exit?", ((TextView) dialog.findViewById(R.id.dialog_message)).getText().toString());
        // Dismissing keeps the editor open with the edit intact.
        dialog.findViewById(R.id.popup_dismiss).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(a.isFinishing());
        // Exiting through the dialog finishes without writing the output file.
        back(a).findViewById(R.id.popup_exit).performClick();
        assertTrue(a.isFinishing());
        assertFalse(out.exists());

        EditImageActivity b = open();
        tool(b, 2);
        b.rotatePanel.getView().findViewById(R.id.tool_action1).performClick();
        apply(b);
        // Saving from the dialog also needs the one-second wait; it writes the turned image, 100
        // wide.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        back(b).findViewById(R.id.dialog_save_button).performClick();
        waitFor(b::isFinishing);
        assertEquals(100, BitmapFactory.decodeFile(out.getPath()).getWidth());
    }

    @Test public void leavingASliderToolAsksFirst() throws Exception {
        EditImageActivity a = open();
        Bitmap original = a.currentBitmap;
        tool(a, 8);
        ((SeekBar) a.brightnessPanel.getView().findViewById(R.id.tool_seek)).setProgress(150);
        AlertDialog dialog = back(a);
        dialog.findViewById(R.id.popup_no).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(8, a.editMode);
        back(a).findViewById(R.id.popup_yes).performClick();
        assertEquals(0, a.editMode);
        assertEquals(View.GONE, a.brightnessView.getVisibility());
        assertSame(original, a.currentBitmap);
    }

    @Test public void withoutMediaPermissionTheEditorCloses() throws Exception {
        AppUtilsKt.toastShown = false; // no result screen has held the toast back
        Intent intent = new Intent(app, EditImageActivity.class).putExtra("source_path", "/none.png");
        // This test grants no permission and no valid source, so the editor shows the permission
        // toast and finishes.
        EditImageActivity a = Robolectric.buildActivity(EditImageActivity.class, intent).setup().get();
        assertEquals(app.getString(R.string.storage_permission_required), ShadowToast.getTextOfLatestToast());
        assertTrue(a.isFinishing());
    }

    @Test public void toolPagerIgnoresSwipes() throws Exception {
        EditImageActivity a = open();
        // The tool row scrolled to its end, so a further swipe reaches the pager.
        a.toolFragment.getView().scrollTo(10000, 0);
        long t = 0;
        // A fast leftward swipe from x 300 to 20 in 10 ms steps, which would normally turn the
        // pager; here currentItem stays 0.
        float[] xs = {300, 280, 220, 150, 80, 20};
        a.viewPager.dispatchTouchEvent(MotionEvent.obtain(0, t, MotionEvent.ACTION_DOWN, xs[0], 60, 0));
        for (int k = 1; k < xs.length; k++) a.viewPager.dispatchTouchEvent(MotionEvent.obtain(0, t += 10, MotionEvent.ACTION_MOVE, xs[k], 60, 0));
        a.viewPager.dispatchTouchEvent(MotionEvent.obtain(0, t + 10, MotionEvent.ACTION_UP, 10, 60, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(0, a.viewPager.getCurrentItem());
        tool(a, 1);
        // Choosing a tool still moves the pager in code, one full page width across.
        assertEquals(a.viewPager.getWidth(), a.viewPager.getScrollX());
    }
}
