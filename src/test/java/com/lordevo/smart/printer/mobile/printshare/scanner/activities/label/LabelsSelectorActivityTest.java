/*
 * Tests for the label size picker. pick opens the screen, checks that it lists six sizes, scrolls
 * to one, clicks its card and checks that the card shows as selected. The primary button then
 * either opens the photo picker with DocumentUtils.labelCount and pickingLabelPhoto set, or,
 * without media permission, asks for it under request code 105. Refusals show a popup that can be
 * closed or can lead to the app's settings. reset clears the statics that these flows write.
 */
package com.lordevo.smart.printer.mobile.printshare.scanner.activities.label;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;
import android.widget.PopupWindow;
import androidx.recyclerview.widget.RecyclerView;
import app.media.AppUtilsKt;
import app.media.DocumentUtils;
import com.lordevo.smart.printer.mobile.printshare.scanner.R;
import com.lordevo.smart.printer.mobile.printshare.scanner.activities.photos.PhotosActivity;
import interstitial.InterstitialAdManager;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class LabelsSelectorActivityTest {
    /**
     * The application shadow holds the granted and denied permissions that the activity checks.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before public void reset() {
        InterstitialAdManager.instance = null;
        // labelCount starts at 0 and pickingLabelPhoto at false, so the asserts after a pick can
        // only pass if the flow wrote them.
        DocumentUtils.labelCount = 0;
        AppUtilsKt.pickingLabelPhoto = false;
    }

    /** Opens the screen and taps the size card at position. */
    private LabelsSelectorActivity pick(int position) {
        LabelsSelectorActivity activity = Robolectric.buildActivity(LabelsSelectorActivity.class).setup().get();
        RecyclerView list = activity.binding.labelsRecyclerView;
        assertEquals(6, list.getAdapter().getItemCount());
        // Scrolling and then idling lets the RecyclerView lay out the holder; before that,
        // findViewHolderForAdapterPosition can return null for an off-screen position.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        list.findViewHolderForAdapterPosition(position).itemView
                .findViewById(R.id.item_click_card).performClick();
        assertEquals(R.drawable.label_card_selected, activity.labelItems.get(position).cardBg);
        return activity;
    }

    private void assertPhotosOpenedFor(LabelsSelectorActivity activity, int labels) {
        assertEquals(PhotosActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(labels, DocumentUtils.labelCount);
        assertTrue(AppUtilsKt.pickingLabelPhoto);
    }

    @Test public void pickedSizeOpensThePhotosForThatManyLabels() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        // As the asserts show, position 3 stands for 8 labels and position 5 for 18.
        LabelsSelectorActivity activity = pick(3);
        // Selecting one card leaves the first card unselected.
        assertNotEquals(R.drawable.label_card_selected, activity.labelItems.get(0).cardBg);
        activity.binding.primaryButton.performClick();
        assertPhotosOpenedFor(activity, 8);
        activity.binding.secondaryButton.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test public void withoutMediaAccessItAsksAndOnRefusalOffersTheSettings() {
        // Both the full and the user-selected media permissions are refused, so the screen must
        // ask.
        shadowOf(app).denyPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED);
        LabelsSelectorActivity activity = pick(5);
        activity.binding.primaryButton.performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(105, request.requestCode);
        int[] denied = {PackageManager.PERMISSION_DENIED};

        // The test calls the result callback itself with a denial; the screen answers with a popup
        // whose close button dismisses it.
        activity.onRequestPermissionsResult(105, request.requestedPermissions, denied);
        PopupWindow popup = activity.popupWindow;
        assertTrue(popup.isShowing());
        popup.getContentView().findViewById(R.id.popup_close).performClick();
        assertFalse(popup.isShowing());

        // A second refusal shows the popup again, and its card opens this app's details page in
        // system settings.
        activity.onRequestPermissionsResult(105, request.requestedPermissions, denied);
        activity.popupWindow.getContentView().findViewById(R.id.popup_card).performClick();
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + app.getPackageName(), settings.getDataString());

        // Granting only user-selected access still counts: the photos open for position 5's 18
        // labels.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED);
        activity.onRequestPermissionsResult(105, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        assertPhotosOpenedFor(activity, 18);
    }
}
