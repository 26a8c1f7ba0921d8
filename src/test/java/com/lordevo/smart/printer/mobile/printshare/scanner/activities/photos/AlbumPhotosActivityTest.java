/*
 * Tests for one album's photo grid, fed by the DevicePhotos provider with two Camera photos and
 * one Shots photo. openCamera opens the screen the way the albums grid does, with the album name
 * in the ImageUris static and the bucket id in the intent, then lets the background loads finish.
 * One test checks the grid, the viewer intent and the shared ImageStore.currentImages list. The
 * other checks the flow without permission: the request, the settings shortcut and the popup
 * coming back on resume.
 */
package com.lordevo.smart.printer.mobile.printshare.scanner.activities.photos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.provider.Settings;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import album.ImageStore;
import app.permission.ImageUris;
import com.lordevo.smart.printer.mobile.printshare.scanner.R;
import java.util.Arrays;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AlbumPhotosActivityTest {
    @Before public void device() throws Exception {
        app.media.AppUtilsKt.pickingLabelPhoto = false; // the label flow's pick
        // Times 100, 200 and 300 order the photos as c, b, a, newest first.
        DevicePhotos.install();
        DevicePhotos.add("a.png", "Camera", 100);
        DevicePhotos.add("b.png", "Camera", 200);
        DevicePhotos.add("c.png", "Shots", 300);
    }

    /** Opens the album as the albums grid does (GridPhotosFragment's click: name in ImageUris, id in the intent). */
    private static ActivityController<AlbumPhotosActivity> openCamera() throws Exception {
        ImageUris.albumName = "Camera";
        // The id is the hash of "Camera", the same value DevicePhotos.add gives that bucket's
        // rows.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AlbumPhotosActivity.class).putExtra("albumId", (long) "Camera".hashCode());
        ActivityController<AlbumPhotosActivity> controller = Robolectric.buildActivity(AlbumPhotosActivity.class, intent).setup();
        // Without settle, the grid would be read before the IO load and the main looper posts had
        // run.
        DevicePhotos.settle();
        return controller;
    }

    @Test public void listsTheAlbumsPhotosAndOpensTheViewerAtTheTappedOne() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        AlbumPhotosActivity activity = openCamera().get();
        assertEquals("Camera", ((TextView) activity.findViewById(R.id.toolbar_title)).getText().toString());
        RecyclerView grid = activity.findViewById(R.id.album_photo_grid);
        // Only the two Camera rows are listed; c.png is in the Shots bucket.
        assertEquals(2, grid.getAdapter().getItemCount());
        // Newest first puts b.png at 0, so child 1 is a.png, and the viewer is sent position 1
        // with the album flag and id.
        grid.getChildAt(1).performClick();
        Intent viewer = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PhotoViewerActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals(1, viewer.getIntExtra("image_position", -1));
        assertTrue(viewer.getBooleanExtra("from_image_album", false));
        assertEquals("Camera".hashCode(), viewer.getLongExtra("albumId", 0));
        assertEquals(Arrays.asList("b.png", "a.png"), Arrays.asList(ImageStore.currentImages.get(0).name, ImageStore.currentImages.get(1).name));
    }

    @Test public void withoutMediaAccessAsksAndOffersTheAppSettings() throws Exception {
        ActivityController<AlbumPhotosActivity> controller = openCamera();
        AlbumPhotosActivity activity = controller.get();
        // With no permission granted in this test, no adapter is ever set and READ_MEDIA_IMAGES is
        // requested.
        assertNull(((RecyclerView) activity.findViewById(R.id.album_photo_grid)).getAdapter());
        assertTrue(Arrays.asList(shadowOf(activity).getLastRequestedPermission().requestedPermissions).contains(Manifest.permission.READ_MEDIA_IMAGES));
        activity.popupWindow.getContentView().findViewById(R.id.popup_card).performClick();
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + activity.getPackageName(), settings.getDataString());
        // Leaving for settings dismisses the popup.
        assertFalse(activity.popupWindow.isShowing());
        // Coming back while the permission is still missing shows the popup again.
        controller.pause().resume();
        assertTrue(activity.popupWindow.isShowing());
        activity.popupWindow.getContentView().findViewById(R.id.popup_close).performClick();
        assertFalse(activity.popupWindow.isShowing());
    }
}
