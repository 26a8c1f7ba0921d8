/*
 * Drives PhotosActivity under Robolectric against three fake device photos that are seeded before
 * each test. The tests check the photos list, the albums grid, the media-access popup and the
 * permission flow. They read the views and the static state the screen shares with ImageStore,
 * ImageUris, AppUtilsKt and PhotosActivity itself. Every test opens the screen through open, which
 * builds the activity to the resumed state and waits for DevicePhotos to settle before any adapter
 * is read. Navigation is checked by taking the next started intent from the application shadow, so
 * each started() call consumes one intent.
 */
package com.lordevo.smart.printer.mobile.printshare.scanner.activities.photos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.PopupWindow;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import album.ImageStore;
import app.gallery.model.ImageModel;
import app.permission.ImageUris;
import com.lordevo.smart.printer.mobile.printshare.scanner.R;
import com.lordevo.smart.printer.mobile.printshare.scanner.activities.label.LabelViewActivity;
import com.lordevo.smart.printer.mobile.printshare.scanner.activities.label.LabelsSelectorActivity;
import com.lordevo.smart.printer.mobile.printshare.scanner.billing.PremiumActivity;
import java.util.Arrays;
import java.util.Collections;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class PhotosActivityTest {
    /**
     * Static fields outlive a test in the same JVM, so the popup flag, both image lists and the
     * label-pick flag are cleared before seeding. Three photos in two folder names give the
     * three-row list and the two-cell grid that the tests expect.
     */
    @Before public void device() throws Exception {
        PhotosActivity.popupVisible = false;
        ImageStore.deviceImages = ImageStore.currentImages = Collections.emptyList();
        app.media.AppUtilsKt.pickingLabelPhoto = false; // the label flow's pick
        DevicePhotos.install();
        // The last argument dates the photo, and the tests expect newest first: c.png (300) at
        // index 0, b.png (200) at 1 and a.png (100) at 2.
        DevicePhotos.add("a.png", "Camera", 100);
        DevicePhotos.add("b.png", "Camera", 200);
        DevicePhotos.add("c.png", "Shots", 300);
    }

    private ActivityController<PhotosActivity> controller;

    /**
     * The permission is granted before setup so the first load already has access. The controller
     * is kept in a field so a test can pause, resume or destroy this same activity.
     */
    private PhotosActivity open(boolean granted) throws Exception {
        if (granted) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        controller = Robolectric.buildActivity(PhotosActivity.class).setup();
        DevicePhotos.settle();
        return controller.get();
    }

    /**
     * Each call removes the intent it returns, so the next call gives the following start, or null
     * when none is left.
     */
    private static Intent started() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test public void photosTabListsNewestFirstAndOpensTheViewerAtTheTappedPhoto() throws Exception {
        RecyclerView list = open(true).findViewById(R.id.list);
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("c.png", ImageStore.deviceImages.get(0).name);
        assertEquals("a.png", ImageStore.deviceImages.get(2).name);
        // Child 1 is b.png in newest-first order, so the viewer must get position 1. currentImages
        // must be the very list object the rows came from, so that position means the same photo.
        list.getChildAt(1).performClick();
        Intent viewer = started();
        assertEquals(PhotoViewerActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals(1, viewer.getIntExtra("image_position", -1));
        assertSame(ImageStore.deviceImages, ImageStore.currentImages);
    }

    @Test public void aPictureTappedForALabelGoesToTheLabelSheet() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        LabelsSelectorActivity labels = Robolectric.buildActivity(LabelsSelectorActivity.class).setup().get();
        // Choosing the first label and pressing the primary button starts PhotosActivity. That
        // intent is reused below so the photos screen opens as part of the label flow.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        labels.binding.labelsRecyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_click_card).performClick();
        labels.binding.primaryButton.performClick();
        controller = Robolectric.buildActivity(PhotosActivity.class, started()).setup();
        DevicePhotos.settle();
        ((RecyclerView) controller.get().findViewById(R.id.list)).getChildAt(1).performClick();
        Intent sheet = started();
        assertEquals(LabelViewActivity.class.getName(), sheet.getComponent().getClassName());
        // The pick flag must be cleared once the chosen photo has been handed on.
        assertFalse(app.media.AppUtilsKt.pickingLabelPhoto);
        LabelViewActivity label = Robolectric.buildActivity(LabelViewActivity.class, sheet).setup().get();
        String html = shadowOf(label.binding.webView).getLastLoadDataWithBaseURL().data;
        // The label sheet's HTML must embed the tapped photo, b.png, by its content URI as an
        // image src.
        assertTrue(html, html.contains("src=\"" + ImageStore.deviceImages.get(1).contentUri + "\""));
    }

    @Test public void albumsTabListsBucketsWithCountsAndOpensTheTappedAlbum() throws Exception {
        RecyclerView grid = open(true).findViewById(R.id.grid);
        assertEquals(2, grid.getAdapter().getItemCount());
        assertEquals("Camera", ((TextView) grid.getChildAt(0).findViewById(R.id.album_name)).getText().toString());
        // The Camera album holds a.png and b.png, hence the count "(2)". Shots, with c.png only,
        // is the second cell.
        assertEquals("(2)", ((TextView) grid.getChildAt(0).findViewById(R.id.album_count)).getText().toString());
        grid.getChildAt(1).performClick();
        Intent album = started();
        assertEquals(AlbumPhotosActivity.class.getName(), album.getComponent().getClassName());
        // The album id is expected to be the String hashCode of the folder name, and the name is
        // also published in ImageUris.albumName for the album screen.
        assertEquals("Shots".hashCode(), album.getLongExtra("albumId", 0));
        assertEquals("Shots", ImageUris.albumName);
    }

    @Test public void twoFoldersOfOneNameAreTwoAlbums() throws Exception {
        DevicePhotos.add("x.png", "Camera", 7, 150); // another Camera folder, its photo dated between a.png and b.png
        RecyclerView grid = open(true).findViewById(R.id.grid);
        // Grouping by name alone would give two cells. Three means the second Camera folder counts
        // as its own album.
        assertEquals(3, grid.getAdapter().getItemCount());
    }

    @Test public void eachResumeReadsThePhotosOnceAndShowsTheDeviceAsItIsNow() throws Exception {
        PhotosActivity activity = open(true);
        // Baseline taken after the first load, so the difference counts only the reads made by the
        // coming resume.
        int reads = DevicePhotos.photoListReads;
        controller.pause();
        // The deleted photo is index 0, c.png, the only photo in Shots, so both the list and the
        // grid should shrink.
        RuntimeEnvironment.getApplication().getContentResolver().delete(ImageStore.deviceImages.get(0).contentUri, null, null);
        controller.resume();
        DevicePhotos.settle();
        assertEquals(reads + 1, DevicePhotos.photoListReads);
        assertEquals(2, ((RecyclerView) activity.findViewById(R.id.list)).getAdapter().getItemCount());
        assertEquals(1, ((RecyclerView) activity.findViewById(R.id.grid)).getAdapter().getItemCount()); // its album is gone too
    }

    @Test public void theAccessPopupGoesWithItsScreen() throws Exception {
        open(true);
        // A reference to the first popup is kept so the test can check that destroying the screen
        // dismisses it and that reopening builds a new window instead of reusing the static one.
        PopupWindow popup = PhotosActivity.popupWindow;
        controller.pause().stop().destroy();
        assertFalse(popup.isShowing());
        open(true);
        assertTrue(PhotosActivity.popupWindow.isShowing());
        assertNotSame(popup, PhotosActivity.popupWindow);
    }

    @Test public void withoutMediaAccessNothingLoadsUntilTheUserAllowsSelectedPhotos() throws Exception {
        PhotosActivity activity = open(false);
        RecyclerView grid = activity.findViewById(R.id.grid);
        // Without a grant the screen asks at start, and the request must include
        // READ_MEDIA_IMAGES.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertTrue(Arrays.asList(request.requestedPermissions).contains(Manifest.permission.READ_MEDIA_IMAGES));
        // Every requested permission is answered as denied, using the screen's own request code
        // and names so it matches its pending request.
        int[] denied = new int[request.requestedPermissions.length];
        Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, denied);
        DevicePhotos.settle();
        // No adapter means the albums grid was never filled.
        assertNull(grid.getAdapter());
        // Partial access is granted while the screen runs. The pause and resume then expect a full
        // load: two albums and all three seeded photos.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED);
        controller.pause().resume();
        DevicePhotos.settle();
        assertEquals(2, grid.getAdapter().getItemCount());
        assertEquals(3, ((RecyclerView) activity.findViewById(R.id.list)).getAdapter().getItemCount());
    }

    @Test public void accessPopupOffersThePremiumScreenAndCloses() throws Exception {
        open(true);
        assertTrue(PhotosActivity.popupWindow.isShowing());
        // Tapping the popup card must start the premium screen and leave the popup open until its
        // close button is tapped.
        PhotosActivity.popupWindow.getContentView().findViewById(R.id.popup_card).performClick();
        assertEquals(PremiumActivity.class.getName(), started().getComponent().getClassName());
        PhotosActivity.popupWindow.getContentView().findViewById(R.id.popup_close).performClick();
        assertFalse(PhotosActivity.popupWindow.isShowing());
    }
}
