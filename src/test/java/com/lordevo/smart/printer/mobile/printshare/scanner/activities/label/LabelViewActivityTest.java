/*
 * Tests for the label sheet screen, with the print manager and the web view replaced by
 * PrintShadow. reset clears the static state that every test shares: recorded print jobs, the ad
 * manager instance, the network flag, and DocumentUtils' chosen image, label count and saved flag.
 * Each test opens the screen, optionally sends the connectivity broadcast, clicks print, then
 * moves the recorded job through its states and advances the main looper so the screen can react.
 * Progress, completion, failure and offline handling are checked through the popup text and the
 * toasts.
 */
package com.lordevo.smart.printer.mobile.printshare.scanner.activities.label;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.print.PrintJobInfo;
import android.view.View;
import binding.ActivityLabelViewBinding;
import app.media.AppUtilsKt;
import app.media.DocumentUtils;
import com.lordevo.smart.printer.mobile.printshare.scanner.R;
import com.lordevo.smart.printer.mobile.printshare.scanner.activities.PrintShadow;
import com.lordevo.smart.printer.mobile.printshare.scanner.activities.printerDiscovery.PrinterDiscoveryActivity;
import interstitial.InterstitialAdManager;
import java.time.Duration;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = {PrintShadow.class, PrintShadow.Web.class})
public class LabelViewActivityTest {
    // Statics outlive a test instance, so every test starts from one image repeated six times, no
    // print jobs and an unsaved document.
    @Before public void reset() {
        PrintShadow.clear();
        InterstitialAdManager.instance = null;
        // The network flag starts as null, not true, until online sends the broadcast.
        AppUtilsKt.networkConnected.setValue(null);
        DocumentUtils.selectedImageUri = "file:///sdcard/DCIM/label.png";
        DocumentUtils.labelCount = 6;
        DocumentUtils.isSaved = false;
    }

    // Advances the paused main looper's clock by ms and runs every task that falls due in that
    // span.
    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private LabelViewActivity open() {
        LabelViewActivity activity = Robolectric.buildActivity(LabelViewActivity.class).setup().get();
        // The 100 ms lets work the screen posts during setup run before the test reads its views.
        idle(100);
        return activity;
    }

    /** Network up: the connectivity broadcast the screens listen to. */
    private void online() {
        // The broadcast alone does nothing until the looper runs the receivers, which is what the
        // idle after it is for.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idle(100);
    }

    @Test public void showsTheChosenImageAsManyTimesAsTheSizeHolds() {
        ActivityLabelViewBinding binding = open().binding;
        assertEquals("6 " + binding.countText.getContext().getString(R.string.label), binding.countText.getText().toString());
        assertEquals(6, binding.recyclerView.getAdapter().getItemCount());
        String html = shadowOf(binding.webView).getLastLoadDataWithBaseURL().data;
        // split with limit -1 keeps a trailing empty piece, so pieces minus one counts the
        // separators: "x<s>y<s>" gives 3 pieces, hence 2 matches. Six matches mean the image
        // appears labelCount times.
        assertEquals(6, html.split("src=\"file:///sdcard/DCIM/label.png\"", -1).length - 1);
    }

    @Test public void printHandsTheSheetToThePrintManagerAndFollowsTheJob() {
        LabelViewActivity activity = open();
        online();
        activity.binding.printButton.performClick();
        // The job is recorded under its document name.
        assertEquals(List.of("LabelImages"), PrintShadow.names);

        // Only the shadow's job info changes here; the 300 ms idle lets the screen notice and show
        // its progress popup. The regex accepts 1 to 99 percent.
        PrintShadow.infos.get(0).setState(PrintJobInfo.STATE_STARTED);
        idle(300);
        assertTrue(activity.popup.isShowing());
        assertTrue(activity.getPopupBinding().subtitleText.getText().toString().matches("Completed [1-9][0-9]?%"));
        activity.getPopupBinding().headerView.performClick();
        assertEquals(activity.getString(R.string.failed_to_load_template_preview), ShadowToast.getTextOfLatestToast());
        activity.binding.closeButton.performClick();
        // While the job runs, close only toasts process_running and leaves the screen open.
        assertEquals(activity.getString(R.string.process_running), ShadowToast.getTextOfLatestToast());

        // After completion the popup switches to long_press_hint, and 1500 ms later it closes.
        // Only then does close finish the screen and set isSaved.
        PrintShadow.infos.get(0).setState(PrintJobInfo.STATE_COMPLETED);
        idle(400);
        assertEquals(activity.getString(R.string.long_press_hint), activity.getPopupBinding().subtitleText.getText().toString());
        assertTrue(activity.popupShown);
        idle(1500);
        assertFalse(activity.popup.isShowing());
        activity.binding.closeButton.performClick();
        assertTrue(activity.isFinishing());
        assertTrue(DocumentUtils.isSaved);
    }

    @Test public void failedJobShowsWhyAndItsCardClosesTheScreen() {
        LabelViewActivity activity = open();
        online();
        activity.binding.printButton.performClick();
        PrintShadow.infos.get(0).setState(PrintJobInfo.STATE_STARTED);
        idle(300);
        PrintShadow.infos.get(0).setState(PrintJobInfo.STATE_FAILED);
        idle(400);
        // A failed job replaces the progress text with print_failed_message, and tapping the card
        // both dismisses the popup and finishes the screen.
        assertEquals(activity.getString(R.string.print_failed_message), activity.getPopupBinding().subtitleText.getText().toString());
        activity.getPopupBinding().cardView.performClick();
        assertFalse(activity.popup.isShowing());
        assertTrue(activity.isFinishing());
    }

    // Without the connectivity broadcast, print records no job and sends the user to printer
    // discovery instead.
    @Test public void offlinePrintOpensPrinterDiscovery() {
        LabelViewActivity activity = open();
        activity.binding.printButton.performClick();
        assertTrue(PrintShadow.names.isEmpty());
        assertEquals(PrinterDiscoveryActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
