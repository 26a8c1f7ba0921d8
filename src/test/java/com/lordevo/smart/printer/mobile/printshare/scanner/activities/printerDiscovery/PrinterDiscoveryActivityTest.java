/*
 * Exercises PrinterDiscoveryActivity's timed mDNS search for IPP printers and the popups it shows
 * when none is found. The tests advance the main looper's fake clock with idle instead of waiting
 * in real time. They read the active discovery listeners from the NsdManager shadow and fake Wi-Fi
 * changes by calling the registered default-network callbacks directly. The screen writes to
 * DocumentUtils (network value, cancel flag, found names), so that state is cleared before each
 * test.
 */
package com.lordevo.smart.printer.mobile.printshare.scanner.activities.printerDiscovery;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import app.media.DocumentUtils;
import com.lordevo.smart.printer.mobile.printshare.scanner.R;
import com.lordevo.smart.printer.mobile.printshare.scanner.activities.HowToPrintActivity;
import java.time.Duration;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class PrinterDiscoveryActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before public void reset() {
        DocumentUtils.networkAvailable.setValue(null);
        DocumentUtils.isCancelled = false;
        DocumentUtils.printerNames.clear();
    }

    private static void idle(long ms) {
        // idleFor runs every task that falls due within ms of fake time, so the 3 s and 10 s
        // timers fire at once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** The mDNS searches for IPP printers the app has running (no network here: Robolectric's NsdManager). */
    private List<NsdManager.DiscoveryListener> searches() {
        List<NsdManager.DiscoveryListener> found = shadowOf((NsdManager) app.getSystemService(Context.NSD_SERVICE)).getDiscoveryListeners("_ipp._tcp");
        // A missing listener list is turned into an empty one so callers can count and index
        // without null checks.
        return found == null ? List.of() : found;
    }

    /** Wi-Fi comes or goes: the default-network callback each screen registers hears it. */
    private void network(boolean up) {
        for (ConnectivityManager.NetworkCallback callback : shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).getNetworkCallbacks()) {
            if (up) callback.onAvailable(null); else callback.onLost(null);
        }
        // Idling briefly runs whatever the callbacks posted to the main thread.
        idle(10);
    }

    private String next(PrinterDiscoveryActivity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test public void searchFindsAPrinterAndOpensThePrinterList() {
        ActivityController<PrinterDiscoveryActivity> screen = Robolectric.buildActivity(PrinterDiscoveryActivity.class).setup();
        // No search runs right after setup. The first one starts once 3 s of fake time pass.
        assertTrue(searches().isEmpty());
        idle(3000);
        assertEquals(1, searches().size());
        NsdServiceInfo printer = new NsdServiceInfo();
        printer.setServiceName("HP OfficeJet");
        searches().get(0).onServiceFound(printer);
        // The same service is reported twice, yet only one name may be kept, so duplicates are
        // dropped.
        searches().get(0).onServiceFound(printer);
        assertEquals(List.of("HP OfficeJet"), DocumentUtils.printerNames);
        // The first find must open the printer list and finish the discovery screen.
        assertEquals(AvailablePrinterListActivity.class.getName(), next(screen.get()));
        assertTrue(screen.get().isFinishing());
        screen.destroy();
        // Destroying the screen must unregister its discovery listener.
        assertTrue(searches().isEmpty());
    }

    @Test public void nothingFoundIn10SecondsOffersRetryAndHowToPrint() {
        PrinterDiscoveryActivity activity = Robolectric.buildActivity(PrinterDiscoveryActivity.class).setup().get();
        network(true);
        // With Wi-Fi up, 10 s without a find must show the Wi-Fi popup and hide the search
        // animation.
        idle(10000);
        assertTrue(activity.wifiPopup.isShowing());
        assertEquals(View.INVISIBLE, activity.binding.animationView.getVisibility());

        // The popup action retries. The popup closes, the animation returns, and 3 s later a new
        // search is registered, so two listeners are counted.
        activity.wifiPopup.getContentView().findViewById(R.id.popup_action).performClick();
        assertFalse(activity.wifiPopup.isShowing());
        assertEquals(View.VISIBLE, activity.binding.animationView.getVisibility());
        idle(3000);
        assertEquals(2, searches().size());

        // Another 7 s makes 10 s since the retry, so the popup shows again. The same popup view is
        // read from the field.
        idle(7000);
        View popup = activity.wifiPopup.getContentView();
        popup.findViewById(R.id.how_to_print_button).performClick();
        assertEquals(HowToPrintActivity.class.getName(), next(activity));
        // Choosing how-to-print must also set isCancelled.
        assertTrue(DocumentUtils.isCancelled);
        popup.findViewById(R.id.popup_card).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test public void withoutWifiFromTheStartTheTimeoutShowsTheNoWifiPopup() {
        // No default network from the start. At the timeout the Wi-Fi popup is never created and
        // the no-Wi-Fi popup shows instead.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setDefaultNetworkActive(false);
        PrinterDiscoveryActivity activity = Robolectric.buildActivity(PrinterDiscoveryActivity.class).setup().get();
        idle(10000);
        assertNull(activity.wifiPopup);
        assertTrue(activity.noWifiPopup.isShowing());
        View popup = activity.noWifiPopup.getContentView();
        popup.findViewById(R.id.connect_button).performClick();
        // The connect button must open the system Wi-Fi settings.
        assertEquals(Settings.ACTION_WIFI_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
        popup.findViewById(R.id.popup_card).performClick();
        assertTrue(activity.isFinishing());
    }
}
