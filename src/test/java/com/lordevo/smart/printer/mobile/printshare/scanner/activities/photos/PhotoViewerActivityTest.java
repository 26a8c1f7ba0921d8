/*
 * Tests for the full-screen photo viewer over the DevicePhotos provider: swiping, sharing,
 * printing, details, recycle, rename, add to album, edit, and the album variants of these. device
 * resets the static image lists and the print recorder, installs three photos and grants
 * READ_MEDIA_IMAGES. viewSecondPhoto opens the Photos tab and then the viewer from the intent the
 * tap started; openSecondPhoto also confirms the access popup, and shown adds the legacy storage
 * permissions. menu opens the overflow menu and fires an item directly. Every started intent is
 * read from the application shadow, so each read consumes one intent in the order they were
 * started.
 */
package com.lordevo.smart.printer.mobile.printshare.scanner.activities.photos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import app.media.DocumentUtils;
import com.lordevo.smart.printer.mobile.printshare.scanner.activities.ResultActivity;
import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;
import android.print.PrintJobInfo;
import android.widget.PopupMenu;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import album.ImageStore;
import app.permission.ImageUris;
import com.lordevo.smart.printer.mobile.printshare.scanner.R;
import com.lordevo.smart.printer.mobile.printshare.scanner.activities.PrintShadow;
import com.lordevo.smart.printer.mobile.printshare.scanner.activities.editor.EditImageActivity;
import com.lordevo.smart.printer.mobile.printshare.scanner.billing.PremiumActivity;
import java.io.File;
import java.util.Arrays;
import java.util.Collections;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPopupMenu;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = {PrintShadow.class, PrintShadow.Pdf.class})
public class PhotoViewerActivityTest {
    // Content uris of a.png (id 1) and b.png (id 2), kept to compare against what the viewer
    // reports.
    private Uri a, b;

    @Before public void device() throws Exception {
        PhotosActivity.popupVisible = false;
        // Both lists are cleared, so an earlier test's loaded photos cannot make a load look
        // already done.
        ImageStore.deviceImages = ImageStore.currentImages = Collections.emptyList();
        app.media.AppUtilsKt.pickingLabelPhoto = false; // the label flow's pick
        PrintShadow.clear();
        DevicePhotos.install();
        a = DevicePhotos.add("a.png", "Camera", 100);
        b = DevicePhotos.add("b.png", "Camera", 200);
        DevicePhotos.add("c.png", "Shots", 300);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
    }

    private static Intent started() {
        // Reading from the application shadow catches starts from any activity, but each call
        // removes the intent it returns.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Taps the second photo (b.png) on the Photos tab: the viewer opens with its access popup. */
    private static PhotoViewerActivity viewSecondPhoto() throws Exception {
        PhotosActivity photos = Robolectric.buildActivity(PhotosActivity.class).setup().get();
        // The Photos tab lists c, b, a (times 300, 200, 100), so child 1 is b.png.
        DevicePhotos.settle();
        ((RecyclerView) photos.findViewById(R.id.list)).getChildAt(1).performClick();
        PhotoViewerActivity viewer = Robolectric.buildActivity(PhotoViewerActivity.class, started()).setup().get();
        // Opening the viewer also starts PremiumActivity; this read consumes that intent so later
        // reads see the next one.
        assertEquals(PremiumActivity.class.getName(), started().getComponent().getClassName());
        return viewer;
    }

    /** The same, then Continue on the viewer's access popup. */
    private static PhotoViewerActivity openSecondPhoto() throws Exception {
        PhotoViewerActivity viewer = viewSecondPhoto();
        // Continue on the access popup starts the load; settle lets it finish before the test
        // reads the views.
        viewer.popupWindow.getContentView().findViewById(R.id.popup_card).performClick();
        DevicePhotos.settle();
        return viewer;
    }

    private static void menu(PhotoViewerActivity viewer, int item) {
        viewer.findViewById(R.id.viewer_menu_button).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // The listener is called directly with the item looked up by id, so a menu without that
        // item passes null.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(item));
    }

    @Test public void opensAtTheTappedPhotoAndFollowsSwipes() throws Exception {
        PhotoViewerActivity viewer = openSecondPhoto(); // with photo access alone, as Android 13 and later grant it
        TextView title = viewer.findViewById(R.id.screen_title);
        assertEquals("b.png", title.getText().toString());
        assertEquals(b, ImageUris.current);
        RecyclerView pager = viewer.findViewById(R.id.viewer_photo_list);
        // Position 2 of the c, b, a list is a.png; the title, the current uri and the saved
        // position 2 all follow the scroll.
        pager.scrollToPosition(2);
        DevicePhotos.settle();
        assertEquals("a.png", title.getText().toString());
        assertEquals(a, viewer.getCurrentImageUri());
        assertEquals(Integer.valueOf(2), viewer.getPhotoViewModel().savedState.get("image_position"));
    }

    @Test public void sharesAndOpensTheShownPhotoInAnotherApp() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        PhotoViewerActivity viewer = openSecondPhoto();
        menu(viewer, R.id.menuItemShare);
        // The started intent is a chooser; the real send intent is inside it under EXTRA_INTENT.
        Intent send = started().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(b, send.getParcelableExtra(Intent.EXTRA_STREAM));
        // Open with is a chooser too, wrapping a VIEW intent on b's uri.
        viewer.findViewById(R.id.viewer_open_with).performClick();
        Intent view = started().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(b, view.getData());
    }

    @Test public void printsTheShownPhotoOnOnePageAndReportsTheJob() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        PhotoViewerActivity viewer = openSecondPhoto();
        menu(viewer, R.id.menuItemPrint);
        assertEquals("Image Print", PrintShadow.names.get(0));
        // One-element arrays let the anonymous callbacks hand their results back to the test.
        PrintDocumentInfo[] info = new PrintDocumentInfo[1];
        PageRange[][] written = new PageRange[1][];
        PrintAttributes attributes = new PrintAttributes.Builder().setMediaSize(PrintAttributes.MediaSize.ISO_A4).build();
        // Layout gets A4 attributes with no old attributes and no cancellation signal; the result
        // must declare photo content.
        PrintShadow.adapters.get(0).onLayout(null, attributes, null, new PrintDocumentAdapter.LayoutResultCallback() {
            @Override public void onLayoutFinished(PrintDocumentInfo i, boolean changed) { info[0] = i; }
        }, new Bundle());
        assertEquals(PrintDocumentInfo.CONTENT_TYPE_PHOTO, info[0].getContentType());
        File spool = new File(viewer.getCacheDir(), "spool");
        try (ParcelFileDescriptor out = ParcelFileDescriptor.open(spool, ParcelFileDescriptor.MODE_READ_WRITE | ParcelFileDescriptor.MODE_CREATE)) {
            // The write asks for ALL_PAGES into a spool file; try-with-resources closes the
            // descriptor after the call returns.
            PrintShadow.adapters.get(0).onWrite(new PageRange[]{PageRange.ALL_PAGES}, out, null, new PrintDocumentAdapter.WriteResultCallback() {
                @Override public void onWriteFinished(PageRange[] pages) { written[0] = pages; }
            });
        }
        android.graphics.Bitmap photo = android.provider.MediaStore.Images.Media.getBitmap(viewer.getContentResolver(), b);
        // The PDF shadow recorded one page sized to the photo's pixels, 40 by 30 as add writes it.
        assertEquals(Arrays.asList(1, photo.getWidth(), photo.getHeight()), Arrays.asList(PrintShadow.Pdf.pages, PrintShadow.Pdf.width, PrintShadow.Pdf.height));
        assertEquals(PageRange.ALL_PAGES, written[0][0]);
        // A started job makes the viewer show exitPopup with a percentage.
        PrintShadow.infos.get(0).setState(PrintJobInfo.STATE_STARTED);
        DevicePhotos.settle();
        assertTrue(viewer.exitPopup.isShowing());
        assertTrue(viewer.exitDialogBinding.subtitleText.getText().toString().endsWith("%"));
        PrintShadow.infos.get(0).setState(PrintJobInfo.STATE_COMPLETED);
        // One second after completion the text is photo_saved, and after a further settle the
        // popup is gone.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1000));
        assertEquals(viewer.getString(R.string.photo_saved), viewer.exitDialogBinding.subtitleText.getText().toString());
        DevicePhotos.settle();
        assertFalse(viewer.exitPopup.isShowing());
    }

    @Test public void printStatusPopupsCloseButtonLeavesTheViewer() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        PhotoViewerActivity viewer = openSecondPhoto();
        menu(viewer, R.id.menuItemPrint);
        PrintShadow.infos.get(0).setState(PrintJobInfo.STATE_STARTED);
        DevicePhotos.settle();
        // Tapping the status popup's card closes it and leaves the viewer.
        viewer.exitPopup.getContentView().findViewById(R.id.popup_card).performClick();
        assertFalse(viewer.exitPopup.isShowing());
        assertTrue(viewer.isFinishing());
    }

    @Test public void deniedPhotoAccessKeepsThePhotosHidden() throws Exception {
        // Only the popup is shown; access is refused before Continue is tapped.
        PhotoViewerActivity viewer = viewSecondPhoto();
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        viewer.popupWindow.getContentView().findViewById(R.id.popup_card).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(viewer).getLastRequestedPermission();
        assertEquals(Arrays.asList(Manifest.permission.READ_MEDIA_IMAGES), Arrays.asList(request.requestedPermissions));
        // The denial array is sized from the request, so one result answers each requested
        // permission.
        int[] denied = new int[request.requestedPermissions.length];
        Arrays.fill(denied, android.content.pm.PackageManager.PERMISSION_DENIED);
        viewer.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, denied);
        DevicePhotos.settle();
        // After the refusal no adapter is set and the access popup is shown again.
        assertNull(((RecyclerView) viewer.findViewById(R.id.viewer_photo_list)).getAdapter());
        assertTrue(viewer.popupWindow.isShowing());
        viewer.popupWindow.getContentView().findViewById(R.id.popup_close).performClick();
        assertFalse(viewer.popupWindow.isShowing());
    }

    private static PhotoViewerActivity shown() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return openSecondPhoto();
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test public void detailsShowTheShownPhotosNameDateSizeAndPath() throws Exception {
        PhotoViewerActivity viewer = shown();
        menu(viewer, R.id.menuItemDetails);
        Intent intent = started();
        assertEquals(PhotoDetailsActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(b, intent.getParcelableExtra("imageItem"));
        PhotoDetailsActivity details = Robolectric.buildActivity(PhotoDetailsActivity.class, intent).setup().get();
        File file = new File(viewer.getCacheDir(), "b.png");
        assertEquals("b.png", text(details, R.id.details_name));
        // date_added 200 is seconds, so 200_000 ms is the instant shown, in the device's date
        // format.
        assertEquals(android.text.format.DateFormat.getDateFormat(details).format(new java.util.Date(200_000)), text(details, R.id.details_date));
        // The size is the cache file's length, formatted the way the system formats file sizes.
        assertEquals(android.text.format.Formatter.formatFileSize(details, file.length()), text(details, R.id.details_size));
        assertEquals(file.getPath(), text(details, R.id.details_path));
        details.findViewById(R.id.details_back).performClick();
        assertTrue(details.isFinishing());
    }

    @Test public void recycleHandsThePhotoToTheStatusScreenWhichDeletesIt() throws Exception {
        PhotoViewerActivity viewer = shown();
        // Recycle finishes the viewer and hands StatusWebViewActivity a StatusInfo that carries
        // b's uri and no path.
        menu(viewer, R.id.menuItemRecycle);
        assertTrue(viewer.isFinishing());
        Intent intent = started();
        StatusInfo info = intent.getParcelableExtra("statusInfo");
        assertEquals(Arrays.asList("notEstablish", b, null), Arrays.asList(info.status, info.uri, info.path));
        StatusWebViewActivity status = Robolectric.buildActivity(StatusWebViewActivity.class, intent).setup().get();
        status.findViewById(R.id.status_delete).performClick();
        assertEquals(status.getString(R.string.file_deleted), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertTrue(status.isFinishing());
        // The provider query by id finds no row after the delete.
        try (android.database.Cursor c = status.getContentResolver().query(b, null, null, null, null)) {
            assertFalse(c.moveToFirst());
        }
        // A second screen on the same intent finds no row to delete, so it toasts delete_failed
        // and stays open.
        StatusWebViewActivity again = Robolectric.buildActivity(StatusWebViewActivity.class, intent).setup().get();
        again.findViewById(R.id.status_delete).performClick();
        assertEquals(again.getString(R.string.delete_failed), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertFalse(again.isFinishing());
    }

    @Test public void renameSavesTheNewNameAndRefillsTheViewer() throws Exception {
        PhotoViewerActivity viewer = shown();
        menu(viewer, R.id.menuItemRename);
        android.app.AlertDialog dialog = (android.app.AlertDialog) org.robolectric.shadows.ShadowAlertDialog.getLatestDialog();
        ((android.widget.EditText) shadowOf(dialog).getView()).setText("trip.png");
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        DevicePhotos.settle();
        // The rename reaches the provider as an update on b's row.
        try (android.database.Cursor c = viewer.getContentResolver().query(b, new String[]{"_display_name"}, null, null, null)) {
            assertTrue(c.moveToFirst());
            assertEquals("trip.png", c.getString(0));
        }
        RecyclerView pager = viewer.findViewById(R.id.viewer_photo_list);
        // After the rename the viewer lists two items, no loaded entry carries b's uri, and the
        // loading layout is hidden again.
        assertEquals(2, pager.getAdapter().getItemCount());
        assertFalse(ImageStore.deviceImages.stream().anyMatch(i -> b.equals(i.contentUri)));
        assertEquals(android.view.View.GONE, viewer.binding.loadingLayout.getVisibility());
    }

    @Test public void anAlbumPhotosMenuHasNoRecycleAndItsDetailsOpenTheAlbumDetailsScreen() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Opens the viewer from the Camera album as AlbumPhotosActivityTest does.
        app.permission.ImageUris.albumName = "Camera";
        Intent album = new Intent(RuntimeEnvironment.getApplication(), AlbumPhotosActivity.class).putExtra("albumId", (long) "Camera".hashCode());
        AlbumPhotosActivity photos = Robolectric.buildActivity(AlbumPhotosActivity.class, album).setup().get();
        DevicePhotos.settle();
        ((RecyclerView) photos.findViewById(R.id.album_photo_grid)).getChildAt(1).performClick();
        PhotoViewerActivity viewer = Robolectric.buildActivity(PhotoViewerActivity.class, started()).setup().get();
        // Discards the PremiumActivity intent that opening the viewer starts.
        started();
        viewer.popupWindow.getContentView().findViewById(R.id.popup_card).performClick();
        DevicePhotos.settle();
        assertEquals(a, viewer.getCurrentImageUri());
        viewer.findViewById(R.id.viewer_menu_button).performClick();
        // The album menu offers no recycle item, and its details open MainPhotosDetailsActivity.
        assertNull(ShadowPopupMenu.getLatestPopupMenu().getMenu().findItem(R.id.menuItemRecycle));
        menu(viewer, R.id.menuItemDetails);
        Intent intent = started();
        assertEquals(MainPhotosDetailsActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(a, intent.getParcelableExtra("imageItem"));

        menu(viewer, R.id.menuItemRename); // renaming an album photo refills the album's list
        android.app.AlertDialog dialog = (android.app.AlertDialog) org.robolectric.shadows.ShadowAlertDialog.getLatestDialog();
        ((android.widget.EditText) shadowOf(dialog).getView()).setText("trip.png");
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        DevicePhotos.settle();
        // After renaming, the refilled album list holds one item.
        assertEquals(1, ImageStore.currentImages.size());
        assertEquals(android.view.View.GONE, viewer.binding.loadingLayout.getVisibility());
    }

    @Test public void anAlbumOpenedWithOnlyAllPhotosLoadedLoadsItAtTheTappedPhoto() throws Exception {
        // Only c.png is loaded as a device image, so the viewer has to load the Camera album
        // itself.
        ImageStore.deviceImages = Arrays.asList(new app.gallery.model.ImageModel(3, "c.png", 300, Uri.parse("content://media/3")));
        Intent album = new Intent(RuntimeEnvironment.getApplication(), PhotoViewerActivity.class)
                .putExtra("from_image_album", true).putExtra("albumId", (long) "Camera".hashCode()).putExtra("image_position", 1);
        PhotoViewerActivity viewer = Robolectric.buildActivity(PhotoViewerActivity.class, album).setup().get();
        viewer.popupWindow.getContentView().findViewById(R.id.popup_card).performClick();
        DevicePhotos.settle();
        // The Camera album loads as b, a, and position 1 selects a.png.
        assertEquals(2, ((RecyclerView) viewer.findViewById(R.id.viewer_photo_list)).getAdapter().getItemCount());
        assertEquals(a, viewer.getCurrentImageUri());
    }

    @Test public void addToAlbumCopiesTheShownPhotoIntoThePickedAlbum() throws Exception {
        PhotoViewerActivity viewer = shown();
        menu(viewer, R.id.menuItemAddToAlbum);
        android.app.AlertDialog dialog = (android.app.AlertDialog) org.robolectric.shadows.ShadowAlertDialog.getLatestDialog();
        // The dialog lists the album names; item 1 picks Shots.
        assertEquals(Arrays.asList("Camera", "Shots"), Arrays.asList(shadowOf(dialog).getItems()));
        shadowOf(dialog).clickOnItem(1);
        DevicePhotos.settle();
        assertEquals(viewer.getString(R.string.photo_saved), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        try (android.database.Cursor c = viewer.getContentResolver().query(android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{"_id", "mime_type", "relative_path"}, null, null, "_id")) {
            assertTrue(c.moveToLast());
            // The copy is the fourth row, inserted with a JPEG mime type and the cache dir as its
            // relative path.
            assertEquals(4, c.getLong(0));
            assertEquals(Arrays.asList("image/jpeg", viewer.getCacheDir().getPath()), Arrays.asList(c.getString(1), c.getString(2)));
            Uri copy = android.content.ContentUris.withAppendedId(android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 4);
            // Reading the copy goes through DevicePhotos.openFile; its bytes must equal b.png's
            // file.
            try (java.io.InputStream in = viewer.getContentResolver().openInputStream(copy)) {
                assertTrue(Arrays.equals(java.nio.file.Files.readAllBytes(new File(viewer.getCacheDir(), "b.png").toPath()), in.readAllBytes()));
            }
        }
        // The reload after the copy lists all four rows.
        assertEquals(4, ImageStore.deviceImages.size());
    }

    @Test public void afterAddToAlbumDeleteRemovesThePhotoShown() throws Exception {
        PhotoViewerActivity viewer = shown();
        menu(viewer, R.id.menuItemAddToAlbum);
        shadowOf((android.app.AlertDialog) org.robolectric.shadows.ShadowAlertDialog.getLatestDialog()).clickOnItem(1);
        DevicePhotos.settle(); // the copy is the newest photo, first in the reloaded list
        // The reloaded viewer list holds the copy too.
        assertEquals(4, ((RecyclerView) viewer.findViewById(R.id.viewer_photo_list)).getAdapter().getItemCount());
        String shown = text(viewer, R.id.screen_title);
        menu(viewer, R.id.menuItemRecycle);
        Robolectric.buildActivity(StatusWebViewActivity.class, started()).setup().get().findViewById(R.id.status_delete).performClick();
        try (android.database.Cursor c = viewer.getContentResolver().query(android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{"_display_name"}, null, null, null)) {
            // Deleting the shown photo leaves three rows, none of them with the shown name.
            assertEquals(3, c.getCount());
            while (c.moveToNext()) assertFalse(shown.equals(c.getString(0)));
        }
    }

    @Test public void editOpensTheEditorOnTheShownPhotoAndItsSaveComesBack() throws Exception {
        PhotoViewerActivity viewer = shown();
        viewer.findViewById(R.id.viewer_edit).performClick();
        DevicePhotos.settle();
        // The progress dialog is gone once preparing the editor has finished.
        assertFalse(viewer.progressDialog.isShowing());
        ShadowActivity.IntentForResult editing = shadowOf(viewer).getNextStartedActivityForResult();
        // The editor is given b's file path as source_path.
        assertEquals(new File(viewer.getCacheDir(), "b.png").getPath(), editing.intent.getStringExtra("source_path"));
        // The editor's own access check needs user-selected access.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED);
        EditImageActivity editor = Robolectric.buildActivity(EditImageActivity.class, editing.intent).setup().get();
        // Each settle advances 4 s; the loops stop after 50 rounds so a load that never finishes
        // fails instead of hanging.
        for (int i = 0; i < 50 && editor.currentBitmap == null; i++) DevicePhotos.settle();
        editor.findViewById(R.id.done_card).performClick();
        for (int i = 0; i < 50 && !editor.isFinishing(); i++) DevicePhotos.settle();
        Intent saved = shadowOf(editor).getResultIntent();
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(editor).getResultCode());
        assertEquals(editing.intent.getStringExtra("output_path"), saved.getStringExtra("output_path"));
        // The saved output decodes at the source's 40 pixel width.
        assertEquals(40, android.graphics.BitmapFactory.decodeFile(saved.getStringExtra("output_path")).getWidth());
        // Delivering the editor's result to the viewer starts ResultActivity and sets
        // DocumentUtils.sourcePath to the output path.
        shadowOf(viewer).receiveResult(editing.intent, android.app.Activity.RESULT_OK, saved);
        assertEquals(ResultActivity.class.getName(), shadowOf(viewer).getNextStartedActivity().getComponent().getClassName());
        assertEquals(saved.getStringExtra("output_path"), DocumentUtils.sourcePath);
    }
}
