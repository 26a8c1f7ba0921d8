/*
 * Tests the scanned tab of MainActivity. Scans are JPEGs written into the app's smart_printer
 * files folder, and the tab is opened through bottom navigation. The checks cover the list, the
 * row menu, the delete preview and the permission answers. scan writes a 4×4 image with a chosen
 * modified time. row forces the RecyclerView to measure and lay out at 720×1280 so its view
 * holders exist. menu opens a row's popup and fires one item. When the list must already hold a
 * scan, the test writes it before calling openScannedTab.
 */
package com.lordevo.smart.printer.mobile.printshare.scanner.ui.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import app.media.DocumentUtils;
import com.lordevo.smart.printer.mobile.printshare.scanner.MainActivity;
import com.lordevo.smart.printer.mobile.printshare.scanner.R;
import com.lordevo.smart.printer.mobile.printshare.scanner.activities.ResultActivity;
import com.lordevo.smart.printer.mobile.printshare.scanner.activities.editor.EditImageActivity;
import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ScannedFragmentTest {
    private ActivityController<MainActivity> controller;
    private MainActivity main;
    private ScannedFragment scanned;

    /**
     * Every test must call openScannedTab first, or controller is still null here.
     */
    @After public void close() {
        controller.pause().stop().destroy();
    }

    /**
     * The 4×4 size is what later assertions check to confirm that the image shown or edited is
     * this scan.
     */
    private File scan(String name, long modified) throws Exception {
        File dir = new File(org.robolectric.RuntimeEnvironment.getApplication().getFilesDir(), "smart_printer");
        dir.mkdirs();
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Sets the time that the list sorts by and displays, in milliseconds since the epoch.
        file.setLastModified(modified);
        return file;
    }

    private void openScannedTab() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        // Clicking the navigation item switches the host to the scanned destination, and idle lets
        // that fragment transaction run.
        main.findViewById(R.id.navigation_scanned).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        scanned = (ScannedFragment) main.getSupportFragmentManager().getPrimaryNavigationFragment()
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private View row(int position) {
        RecyclerView list = scanned.requireView().findViewById(R.id.recyclerView);
        // Forcing a measure and layout makes the list bind its rows. Without it, the holder lookup
        // can return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private void menu(int position, int item) {
        // The subtitle view opens the row's popup menu. The shadow returns the latest popup, and
        // its listener is called directly with the chosen item.
        row(position).findViewById(R.id.subtitleText).performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(item));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test public void gridListsScansNewestFirstWithEmptyViewOtherwiseAndSwipeReloads() throws Exception {
        openScannedTab();
        View empty = scanned.requireView().findViewById(R.id.lin);
        // There are no scans yet, so the empty view is shown.
        assertEquals(View.VISIBLE, empty.getVisibility());

        // Only two of these four files are expected in the list: other.jpg lacks the smart_image_
        // prefix, and the notes file is not an image.
        scan("smart_image_1.jpg", 1_000_000_000_000L);
        scan("smart_image_2.png", 1_700_000_000_000L);
        scan("other.jpg", 1_800_000_000_000L);
        scan("smart_image_notes.txt", 1_800_000_000_000L);
        SwipeRefreshLayout swipe = scanned.requireView().findViewById(R.id.swipeRefresh);
        // The refresh listener is a private field of SwipeRefreshLayout. Reflection fetches it so
        // the test can call onRefresh as a swipe would.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(View.GONE, empty.getVisibility());
        assertFalse(swipe.isRefreshing());
        assertEquals(2, scanned.adapter.getItemCount());
        // Newest first: a modified time of 1.7e12 is later than 1.0e12, so smart_image_2.png is
        // row 0. The view with id dividerView holds the name, and contentLayout holds the date.
        assertEquals("smart_image_2.png", ((TextView) row(0).findViewById(R.id.dividerView)).getText().toString());
        assertEquals("smart_image_1.jpg", ((TextView) row(1).findViewById(R.id.dividerView)).getText().toString());
        // The expected text is formatted on the host with the same pattern in the default locale
        // and zone.
        assertEquals(new java.text.SimpleDateFormat("dd MMM yyyy HH:mm:ss").format(new java.util.Date(1_000_000_000_000L)),
                ((TextView) row(1).findViewById(R.id.contentLayout)).getText().toString());
    }

    @Test public void tappingAScanOpensItOnTheResultScreen() throws Exception {
        File file = scan("smart_image_7.jpg", 1_000_000_000_000L);
        openScannedTab();
        // Tapping the thumbnail sets sourcePath to the file and opens the result screen.
        row(0).findViewById(R.id.thumbnailImage).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ResultActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertEquals(file.getAbsolutePath(), DocumentUtils.sourcePath);

        file.delete(); // a scan gone in the meantime
        // The row is still bound to the deleted file, so the tap must show an error toast and
        // start nothing.
        row(0).findViewById(R.id.thumbnailImage).performClick();
        assertEquals(main.getString(R.string.error_invalid_image), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test public void rowMenuOpensSharesAndPreviews() throws Exception {
        File file = scan("smart_image_3.jpg", 1_000_000_000_000L);
        openScannedTab();
        // Print and edit both open the result screen with the scan's path. sourcePath is cleared
        // before each pass so each one proves the path was set again.
        for (int item : new int[] {R.id.action_print, R.id.action_edit}) {
            DocumentUtils.sourcePath = null;
            menu(0, item);
            assertEquals(ResultActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
            assertEquals(file.getAbsolutePath(), DocumentUtils.sourcePath);
        }

        menu(0, R.id.action_share);
        Intent chooser = shadowOf(main).getNextStartedActivity();
        // The share intent is wrapped in a chooser. The inner ACTION_SEND carries the scan as a
        // content URI under the app's package name plus ".provider".
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        Uri shared = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", shared.getScheme());
        assertEquals(main.getPackageName() + ".provider", shared.getAuthority());

        menu(0, R.id.action_delete); // asks first, showing the scan
        View popup = ScannedFragment.previewPopup.getContentView();
        assertTrue(ScannedFragment.previewPopup.isShowing());
        // The preview shows the scan itself, which its 4-pixel width confirms.
        assertEquals(4, ((BitmapDrawable) ((ImageView) popup.findViewById(R.id.popup_card)).getDrawable()).getBitmap().getWidth());
        // Dismissing closes the preview and clears the static previewShown flag, and the file
        // stays.
        popup.findViewById(R.id.popup_dismiss).performClick();
        assertFalse(ScannedFragment.previewPopup.isShowing());
        assertFalse(ScannedFragment.previewShown);
        assertTrue(file.exists());

        menu(0, R.id.action_delete);
        // popup_exit confirms the delete: the file is removed, a toast reports it, and the list
        // falls back to the empty view.
        ScannedFragment.previewPopup.getContentView().findViewById(R.id.popup_exit).performClick();
        assertFalse(file.exists());
        assertEquals(main.getString(R.string.file_deleted), ShadowToast.getTextOfLatestToast());
        assertFalse(ScannedFragment.previewPopup.isShowing());
        assertEquals(0, scanned.adapter.getItemCount());
        assertEquals(View.VISIBLE, scanned.requireView().findViewById(R.id.lin).getVisibility());
    }

    @Test public void editItemOpensTheScanInTheEditorAndItsSaveGoesToTheResultScreen() throws Exception {
        File file = scan("smart_image_5.jpg", 1_000_000_000_000L);
        openScannedTab();
        menu(0, R.id.action_edit_image);
        // The editor is started for a result, with the scan's path in source_path.
        ShadowActivity.IntentForResult editing = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(file.getAbsolutePath(), editing.intent.getStringExtra("source_path"));
        // The partial media permission is granted before the editor is built.
        shadowOf(main.getApplication()).grantPermissions("android.permission.READ_MEDIA_VISUAL_USER_SELECTED");
        EditImageActivity editor = Robolectric.buildActivity(EditImageActivity.class, editing.intent).setup().get();
        // Polls up to 200 times, sleeping and idling on each pass, until the editor has loaded its
        // bitmap.
        for (int i = 0; i < 200 && editor.currentBitmap == null; i++) idle(10);
        idle(1000); // past the save button's one-second guard
        editor.findViewById(R.id.done_card).performClick();
        for (int i = 0; i < 200 && !editor.isFinishing(); i++) idle(10);
        // The output path is read from the same intent the editor received, and the saved image
        // must still be 4 pixels wide.
        String out = editing.intent.getStringExtra("output_path");
        assertEquals(4, BitmapFactory.decodeFile(out).getWidth());
        // Passes the editor's result code and intent back to main, which must then open the result
        // screen with the output path.
        shadowOf(main).receiveResult(editing.intent, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        assertEquals(ResultActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertEquals(out, DocumentUtils.sourcePath);
    }

    /**
     * Sleeps in real time first so background work can post, then advances the main looper's
     * clock.
     */
    private static void idle(long millis) throws InterruptedException {
        Thread.sleep(10);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(millis));
    }

    @Test public void deniedStorageShowsTheOptionsPopup() throws Exception {
        openScannedTab();
        // Request code 101 denied shows the options popup, and its close button dismisses it.
        scanned.onRequestPermissionsResult(101, new String[] {"p"}, new int[] {-1});
        assertTrue(scanned.optionsPopup.isShowing());
        scanned.optionsPopup.getContentView().findViewById(R.id.popup_close).performClick();
        assertFalse(scanned.optionsPopup.isShowing());
        // After a denial under code 111, the popup's card leads to the app's details settings and
        // the popup closes.
        scanned.onRequestPermissionsResult(111, new String[] {"p"}, new int[] {-1});
        scanned.optionsPopup.getContentView().findViewById(R.id.popup_card).performClick(); // on to the app's settings
        assertFalse(scanned.optionsPopup.isShowing());
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", shadowOf(main).getNextStartedActivity().getAction());
    }
}
