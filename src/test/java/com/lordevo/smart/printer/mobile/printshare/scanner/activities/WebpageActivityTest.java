/*
 * Robolectric tests for WebpageActivity cover three things: loading the page, printing it, and
 * reacting to a lost connection. The page URL is passed in through the static
 * WebpageActivity.pendingUrl. For printing, the PageWebView and Spooler shadows stand in for the
 * page's print adapter and the print service, and the test changes the job state in Spooler.INFO
 * to walk the status popup through its stages. Static state is shared across tests:
 * DocumentUtils.printerConnected, AppUtilsKt.networkConnected and the Spooler fields, so
 * backOnline() resets the first two after every test. Timed polls and popups only run when
 * idle(ms) moves the main looper's clock forward.
 */
package com.lordevo.smart.printer.mobile.printshare.scanner.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.CancellationSignal;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintJob;
import android.print.PrintJobId;
import android.print.PrintJobInfo;
import android.print.PrintManager;
import android.os.Bundle;
import android.provider.Settings;
import android.webkit.WebView;
import app.media.AppUtilsKt;
import app.media.DocumentUtils;
import com.lordevo.smart.printer.mobile.printshare.scanner.R;
import com.lordevo.smart.printer.mobile.printshare.scanner.activities.printerDiscovery.PrinterDiscoveryActivity;
import java.time.Duration;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

@RunWith(RobolectricTestRunner.class)
public class WebpageActivityTest {
    /** The page's print adapter (Robolectric's WebView renders nothing, so it has none of its own). */
    @Implements(WebView.class)
    public static class PageWebView extends ShadowWebView {
        /**
         * One shared adapter instance, so the print test can prove by identity that the activity
         * passes the page's own adapter to the print manager; its callbacks do nothing because no
         * layout or write is ever driven here.
         */
        static final PrintDocumentAdapter ADAPTER = new PrintDocumentAdapter() {
            @Override public void onLayout(PrintAttributes o, PrintAttributes n, CancellationSignal c, LayoutResultCallback cb, Bundle b) { }
            @Override public void onWrite(PageRange[] p, ParcelFileDescriptor d, CancellationSignal c, WriteResultCallback cb) { }
        };
        /**
         * Every WebView under this shadow returns the same ADAPTER, whatever job name it is given.
         */
        @Implementation protected PrintDocumentAdapter createPrintDocumentAdapter(String name) { return ADAPTER; }
    }

    /** The print spooler's side: records the adapter handed over and reports the job in the state set. */
    @Implements(PrintManager.class)
    public static class Spooler {
        /**
         * Static, so it holds the adapter from the latest print call of any test that installs
         * this shadow.
         */
        static PrintDocumentAdapter printed;
        /**
         * The single job description the test mutates to move the fake job from started to
         * completed or failed between polls.
         */
        static final PrintJobInfo INFO = new PrintJobInfo();
        @RealObject PrintManager real;
        @Implementation protected PrintJob print(String name, PrintDocumentAdapter adapter, PrintAttributes attrs) {
            printed = adapter;
            // PrintJob has no public constructor, so ReflectionHelpers invokes it, pairing INFO
            // with the real manager this shadow is attached to.
            return ReflectionHelpers.callConstructor(PrintJob.class, ClassParameter.from(PrintJobInfo.class, INFO),
                    ClassParameter.from(PrintManager.class, real));
        }
        /**
         * Returns a fresh copy on every call, so each poll sees the state the test set last and no
         * earlier snapshot is changed by a later setState.
         */
        @Implementation protected PrintJobInfo getPrintJobInfo(PrintJobId id) { return new PrintJobInfo(INFO); }
    }

    /**
     * Puts the static flags back to the state the other tests expect: no printer flagged and the
     * network up, since the connection test switches it off.
     */
    @After public void backOnline() {
        DocumentUtils.printerConnected = false;
        AppUtilsKt.networkConnected.setValue(true);
    }

    private static WebpageActivity open() {
        // Must be set before the activity is built, because it is the only place the URL comes
        // from in these tests.
        WebpageActivity.pendingUrl = "https://example.org/page";
        return Robolectric.buildActivity(WebpageActivity.class).setup().get();
    }

    private static void idle(long ms) {
        // Moves the main looper's clock forward by ms and runs every delayed task that falls due,
        // which is how the status polls and popup delays get to fire.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test public void loadsThePendingUrlAndBackCloses() {
        WebpageActivity page = open();
        assertEquals("https://example.org/page", shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());
        page.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(page.isFinishing());
    }

    @Test @Config(shadows = {PageWebView.class, Spooler.class})
    public void printHandsThePageToThePrintManagerAndShowsItsStatus() {
        // With a printer flagged, the print button goes to the print manager instead of printer
        // discovery.
        DocumentUtils.printerConnected = true;
        // The job reports STARTED before the click, so the first status poll finds it running.
        Spooler.INFO.setState(PrintJobInfo.STATE_STARTED);
        WebpageActivity page = open();
        page.findViewById(R.id.tvTop).performClick();
        assertSame(PageWebView.ADAPTER, Spooler.printed);
        // About 300 ms is enough for the first poll to open the popup; only the subtitle's prefix
        // is checked.
        idle(300);
        assertTrue(page.secondaryPopup.isShowing());
        assertTrue(page.getPopupBinding().subtitleText.getText().toString().startsWith(page.getString(R.string.all_completed)));
        // While the job runs, back is refused with a toast and the activity stays open.
        page.getOnBackPressedDispatcher().onBackPressed();
        assertEquals(page.getString(R.string.process_running), ShadowToast.getTextOfLatestToast());
        page.getPopupBinding().headerView.performClick();
        assertEquals(page.getString(R.string.preparing_ad_please_wait), ShadowToast.getTextOfLatestToast());
        assertTrue(page.secondaryPopup.isShowing());
        assertFalse(page.isFinishing());

        // Once the spooler reports COMPLETED, the next poll within 800 ms shows "ready", and 1500
        // ms later the popup closes by itself.
        Spooler.INFO.setState(PrintJobInfo.STATE_COMPLETED);
        idle(800);
        assertEquals(page.getString(R.string.ready), page.getPopupBinding().subtitleText.getText().toString());
        idle(1500);
        assertFalse(page.secondaryPopup.isShowing());

        // A second print, whose job then fails, shows the failure text instead.
        Spooler.INFO.setState(PrintJobInfo.STATE_STARTED);
        page.findViewById(R.id.tvTop).performClick();
        idle(300);
        Spooler.INFO.setState(PrintJobInfo.STATE_FAILED);
        idle(500);
        assertEquals(page.getString(R.string.print_failed_message), page.getPopupBinding().subtitleText.getText().toString());
    }

    /**
     * This test installs no PageWebView shadow, so the page has no print adapter; with a printer
     * flagged, the click ends in the no_printer_available toast.
     */
    @Test public void printWithNoPrintableContentOrNoPrinter() {
        DocumentUtils.printerConnected = true;
        WebpageActivity page = open();
        page.findViewById(R.id.tvTop).performClick();
        assertEquals(page.getString(R.string.no_printer_available), ShadowToast.getTextOfLatestToast());

        // With no printer flagged, the same click leads to PrinterDiscoveryActivity, which is
        // started within 3 seconds.
        DocumentUtils.printerConnected = false;
        page.findViewById(R.id.tvTop).performClick();
        idle(3000);
        assertEquals(PrinterDiscoveryActivity.class, shadowOf(shadowOf(page).getNextStartedActivity()).getIntentClass());
    }

    @Test public void connectionLossShowsPopupThatWaitsForWifiOrCloses() {
        WebpageActivity page = open();
        // Losing the network opens exitPopup within 600 ms; its connect button opens the system
        // Wi-Fi settings.
        AppUtilsKt.networkConnected.setValue(false);
        idle(600);
        assertTrue(page.exitPopup.isShowing());
        page.exitPopup.getContentView().findViewById(R.id.connect_button).performClick();
        assertEquals(Settings.ACTION_WIFI_SETTINGS, shadowOf(page).getNextStartedActivity().getAction());
        // Setting the network back up hides the popup without any idling.
        AppUtilsKt.networkConnected.setValue(true);
        assertFalse(page.exitPopup.isShowing());

        AppUtilsKt.networkConnected.setValue(false);
        idle(600);
        // Tapping the popup card closes the popup and finishes the page.
        page.exitPopup.getContentView().findViewById(R.id.popup_card).performClick();
        assertFalse(page.exitPopup.isShowing());
        assertTrue(page.isFinishing());
    }
}
