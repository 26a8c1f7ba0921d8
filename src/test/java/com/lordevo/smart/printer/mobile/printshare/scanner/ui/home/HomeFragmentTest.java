/*
 * Exercises the home tab of MainActivity under Robolectric, with the PrintShadow shadows
 * collecting print jobs. Each test builds MainActivity with the network on, no printer picked and
 * storage not yet denied, then takes HomeFragment as the primary fragment of the navigation host.
 * Tests tap views by id and idle the main looper so the work each click posted has run. They then
 * check toasts, popups, the static dialogs on HomeFragment and the shared DocumentUtils fields.
 * DocumentUtils and AppUtilsKt hold process-wide static state, so open resets it before each test
 * and close tears the activity down afterwards.
 */
package com.lordevo.smart.printer.mobile.printshare.scanner.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.Looper;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import app.media.AppUtilsKt;
import app.binding.RecyclerLayoutBinding;
import app.media.DocumentUtils;
import com.lordevo.smart.printer.mobile.printshare.scanner.MainActivity;
import com.lordevo.smart.printer.mobile.printshare.scanner.R;
import com.lordevo.smart.printer.mobile.printshare.scanner.activities.PrintShadow;
import com.lordevo.smart.printer.mobile.printshare.scanner.activities.ResultActivity;
import com.lordevo.smart.printer.mobile.printshare.scanner.activities.WebpageActivity;
import com.lordevo.smart.printer.mobile.printshare.scanner.activities.helpcenter.HelpCenterActivity;
import com.lordevo.smart.printer.mobile.printshare.scanner.activities.label.LabelsSelectorActivity;
import com.lordevo.smart.printer.mobile.printshare.scanner.activities.photos.PhotosActivity;
import com.lordevo.smart.printer.mobile.printshare.scanner.activities.printables.PrintablesActivity;
import com.lordevo.smart.printer.mobile.printshare.scanner.activities.printerDiscovery.AvailablePrinterListActivity;
import com.lordevo.smart.printer.mobile.printshare.scanner.activities.printerDiscovery.PrinterDiscoveryActivity;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDPage;
import interstitial.InterstitialAdManager;
import java.time.Duration;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * Registers the PrintShadow shadows so that print jobs land in PrintShadow's static lists, which
 * the print test reads.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {PrintShadow.class, PrintShadow.Renderer.class})
public class HomeFragmentTest {
    private ActivityController<MainActivity> controller;
    private MainActivity main;
    private HomeFragment home;

    @Before public void open() {
        // Clears whatever earlier tests left in PrintShadow's static lists.
        PrintShadow.clear();
        // These are static and shared across tests. Each is set to its first-open value so results
        // do not depend on the order in which tests run.
        AppUtilsKt.networkConnected.setValue(Boolean.TRUE);
        AppUtilsKt.storageDeniedBefore = false;
        DocumentUtils.printerConnected = false;
        DocumentUtils.printerName = "";
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        // MainActivity's primary fragment is the navigation host, and the primary fragment of its
        // child manager is the home destination.
        home = (HomeFragment) main.getSupportFragmentManager().getPrimaryNavigationFragment()
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    @After public void close() {
        // Takes the activity through pause, stop and destroy so the next test starts from a
        // freshly built one.
        controller.pause().stop().destroy();
    }

    private void tap(int id) {
        main.findViewById(id).performClick();
        // idle runs work the click posted for now but not work delayed into the future. next()
        // advances the clock to cover that.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    @Test public void pickedPrinterShowsOnTheCardUntilDisconnected() {
        // With no printer picked, the card shows the not-connected summary and refreshing only
        // shows a toast.
        assertEquals(main.getString(R.string.printer_not_connected_summary), text(R.id.status_title));
        tap(R.id.home_refresh_status);
        assertEquals("not getting info", ShadowToast.getTextOfLatestToast());

        // The printer list screen reads DocumentUtils.printerNames, and clicking the row at
        // position 1 picks the second name.
        DocumentUtils.printerNames.clear();
        DocumentUtils.printerNames.add("HP OfficeJet");
        DocumentUtils.printerNames.add("Canon PIXMA");
        AvailablePrinterListActivity list = Robolectric.buildActivity(AvailablePrinterListActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ((RecyclerLayoutBinding) list.binding).recyclerView.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.item_card).performClick();
        DocumentUtils.sourcePath = null; // a print's result screen has gone
        // Pausing and resuming makes the home tab read the picked printer again, as it does when
        // the user comes back to it.
        controller.pause().resume();
        assertEquals(main.getString(R.string.printer_connected_summary), text(R.id.status_title));
        // The description is the file_address string followed directly by the picked name.
        assertEquals(main.getString(R.string.file_address) + "Canon PIXMA", text(R.id.status_description));
        assertEquals(main.getString(R.string.connected_printer_summary), text(R.id.connect_button));
        DocumentUtils.sourcePath = "/scans/page.png"; // a document is no printer, and Home leaves it
        tap(R.id.home_refresh_status);
        assertEquals("getting info", ShadowToast.getTextOfLatestToast());
        assertEquals(main.getString(R.string.printer_connected_summary), text(R.id.status_title));

        tap(R.id.home_find_printers); // with a printer picked, this row disconnects it
        assertEquals(main.getString(R.string.printer_disconnected_msg), ShadowToast.getTextOfLatestToast());
        assertEquals(main.getString(R.string.connect_manually_summary), text(R.id.connect_button));
        assertFalse(DocumentUtils.printerConnected);
        assertEquals("", DocumentUtils.printerName);
        // Disconnecting clears the printer flag and name but leaves the document path unchanged.
        assertEquals("/scans/page.png", DocumentUtils.sourcePath);
    }

    @Test public void connectPopupOpensWifiSheetAndCloses() {
        // Three different views open the same connect popup, and its close button must dismiss it
        // each time.
        for (int id : new int[] {R.id.connect_button, R.id.home_connect_printer, R.id.home_connect_hint}) {
            tap(id);
            assertTrue(home.connectPopup.isShowing());
            home.connectPopup.getContentView().findViewById(R.id.popup_close).performClick();
            assertFalse(home.connectPopup.isShowing());
        }
        tap(R.id.connect_button);
        // The popup's card opens the Wi-Fi bottom sheet as a child fragment of home. The test
        // finds it by tag once the looper has run.
        home.connectPopup.getContentView().findViewById(R.id.popup_card).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment sheet = home.getChildFragmentManager().findFragmentByTag(WiFiFragment.MY_BOTTOM_SHEET_TAG);
        sheet.requireView().findViewById(R.id.wifiFindPrinters).performClick(); // on to printer discovery
        // Discovery is started from the main activity, so it is read from main's shadow.
        assertEquals(PrinterDiscoveryActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test public void bottomSheetOptionsAndItsDismissals() {
        tap(R.id.home_more_options);
        // bottomSheetDialog and isBottomSheetShowing are static on HomeFragment, so the test reads
        // them without going through the fragment instance.
        assertTrue(HomeFragment.bottomSheetDialog.isShowing());
        // Print info adds its dialog to home's parent fragment manager. The sheet stays open,
        // since its Wi-Fi option is clicked next.
        HomeFragment.bottomSheetDialog.findViewById(R.id.sheet_print_info).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(home.getParentFragmentManager().findFragmentByTag(ViewPrintInfoDialog.TAG));
        HomeFragment.bottomSheetDialog.findViewById(R.id.sheet_wifi_connect).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(home.getChildFragmentManager().findFragmentByTag(WiFiFragment.MY_BOTTOM_SHEET_TAG));
        // Choosing Wi-Fi clears both the static dialog and the flag, so the next tap builds a new
        // sheet.
        assertNull(HomeFragment.bottomSheetDialog);
        assertFalse(HomeFragment.isBottomSheetShowing);

        // The close and cancel views both dismiss the sheet and null the static reference.
        for (int id : new int[] {R.id.sheet_close, R.id.sheet_cancel}) {
            tap(R.id.home_more_options);
            HomeFragment.bottomSheetDialog.findViewById(id).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertNull(HomeFragment.bottomSheetDialog);
        }
        // the network going off and a new recent-files list each close the sheet
        tap(R.id.home_more_options);
        // On the main thread, LiveData.setValue notifies observers at once, so no idle is needed
        // before the assert.
        AppUtilsKt.networkConnected.setValue(Boolean.FALSE);
        assertFalse(HomeFragment.isBottomSheetShowing);
        tap(R.id.home_more_options);
        DocumentUtils.recentFiles.setValue(new java.util.ArrayList<>());
        assertFalse(HomeFragment.isBottomSheetShowing);
    }

    // Returns the class name of the next activity that main started, after advancing the clock by
    // a second. It fails with a NullPointerException if nothing was started.
    private String next() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // every second screen change waits for the ad step
        return shadowOf(main).getNextStartedActivity().getComponent().getClassName();
    }

    @Test public void homeRowsOpenTheirScreens() throws Exception {
        // Starts with no ad manager instance left over from another test.
        InterstitialAdManager.instance = null;
        tap(R.id.home_print_photos); // no printer yet: the connect flow
        assertTrue(home.connectPopup.isShowing());
        home.connectPopup.dismiss();
        // The photos row needs a picked printer, so with printerConnected set to true the same row
        // opens the photo screen.
        DocumentUtils.printerConnected = true;
        tap(R.id.home_print_photos);
        assertEquals(PhotosActivity.class.getName(), next());
        DocumentUtils.printerConnected = false;
        // rows and screens are parallel arrays: the row at index i must open the screen at index
        // i, even with no printer connected.
        int[] rows = {R.id.home_printables, R.id.home_print_web, R.id.home_labels, R.id.home_find_printers, R.id.home_help_center};
        Class<?>[] screens = {PrintablesActivity.class, WebpageActivity.class, LabelsSelectorActivity.class, PrinterDiscoveryActivity.class, HelpCenterActivity.class};
        for (int i = 0; i < rows.length; i++) {
            tap(rows[i]);
            assertEquals(screens[i].getName(), next());
        }
        // With the network off, the web row shows the static no-Wi-Fi dialog instead of opening a
        // screen.
        AppUtilsKt.networkConnected.setValue(Boolean.FALSE);
        tap(R.id.home_print_web);
        assertTrue(HomeFragment.noWifiDialog.isShowing());
        HomeFragment.noWifiDialog.dismiss();

        tap(R.id.home_print_pdf); // the picked PDF comes back to the result screen
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent pick = shadowOf(main).getNextStartedActivity();
        // The picker intent asks for PDFs by MIME type.
        assertEquals("application/pdf", pick.getType());
        java.io.File pdf = new java.io.File(main.getCacheDir(), "picked.pdf");
        // Writes a real one-page PDF so the code handling the result has a file it can open.
        try (PDDocument doc = new PDDocument()) {
            doc.addPage(new PDPage());
            doc.save(pdf);
        }
        // Delivers the file back to main as the picker's result.
        shadowOf(main).receiveResult(pick, android.app.Activity.RESULT_OK, new Intent().setData(Uri.fromFile(pdf)));
        Intent result = null;
        // Polls because the result screen is started only after work that needs real time. It
        // idles and sleeps up to 100 times, about 2 seconds in all, until an activity has been
        // started.
        for (int i = 0; i < 100 && (result = shadowOf(main).getNextStartedActivity()) == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals(ResultActivity.class.getName(), result.getComponent().getClassName());
        // The picked URI is kept in DocumentUtils.pdfUri for the result screen to use.
        assertEquals(Uri.fromFile(pdf), DocumentUtils.pdfUri);
    }

    @Test public void popupsGoWithTheScreenAndTheNextScreenShowsItsOwn() {
        tap(R.id.connect_button);
        // Keeps references to the popup and the dialog from before recreation, because the static
        // field is replaced afterwards.
        android.widget.PopupWindow popup = home.connectPopup;
        AppUtilsKt.networkConnected.setValue(Boolean.FALSE);
        tap(R.id.home_print_web);
        android.app.AlertDialog noWifi = HomeFragment.noWifiDialog;
        // Recreating the activity must dismiss both of them, and the new screen must build its own
        // dialog instead of reusing the old one.
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(popup.isShowing());
        assertFalse(noWifi.isShowing());
        // The controller now holds the recreated activity, so tap has to look up views in it.
        main = controller.get();
        tap(R.id.home_print_web);
        assertTrue(HomeFragment.noWifiDialog.isShowing());
        assertFalse(noWifi == HomeFragment.noWifiDialog);
    }

    @Test public void printInfoDialog() {
        tap(R.id.home_print_info);
        Fragment dialog = home.getParentFragmentManager().findFragmentByTag("");
        assertTrue(dialog instanceof ViewPrintInfoDialog);
    }

    @Test public void testPageGoesToThePrintFramework() throws Exception {
        tap(R.id.help_contact);
        // Exactly one job, under this name, reaches the print framework from the help_contact tap.
        assertEquals(List.of("My_Document_Print_Job"), PrintShadow.names);
        PrintDocumentInfo[] laid = new PrintDocumentInfo[1];
        // The attributes describe A4 at 300 dpi with no margins, and the test expects the layout
        // to report exactly one page.
        PrintAttributes attributes = new PrintAttributes.Builder().setMediaSize(PrintAttributes.MediaSize.ISO_A4)
                .setResolution(new PrintAttributes.Resolution("r", "r", 300, 300))
                .setMinMargins(PrintAttributes.Margins.NO_MARGINS).build();
        // Runs layout by hand with null old attributes, as for a first layout. The callback stores
        // the resulting info.
        PrintShadow.adapters.get(0).onLayout(null, attributes, new CancellationSignal(),
                new PrintDocumentAdapter.LayoutResultCallback() {
                    @Override public void onLayoutFinished(PrintDocumentInfo info, boolean changed) {
                        laid[0] = info;
                    }
                }, new Bundle());
        assertEquals(1, laid[0].getPageCount());
        java.io.File out = new java.io.File(main.getCacheDir(), "job.pdf");
        boolean[] written = new boolean[1];
        // Asks the adapter to write all pages into a cache file opened for create and write.
        PrintShadow.adapters.get(0).onWrite(new android.print.PageRange[] {android.print.PageRange.ALL_PAGES},
                android.os.ParcelFileDescriptor.open(out, android.os.ParcelFileDescriptor.MODE_CREATE | android.os.ParcelFileDescriptor.MODE_WRITE_ONLY),
                new CancellationSignal(), new PrintDocumentAdapter.WriteResultCallback() {
                    @Override public void onWriteFinished(android.print.PageRange[] pages) {
                        written[0] = true;
                    }
                });
        System.out.println("DBG written=" + written[0] + " len=" + out.length());
    }

    @Test public void notificationsRowAsksForThePermission() {
        tap(R.id.home_notifications);
        // The notifications row requests POST_NOTIFICATIONS through the activity.
        assertEquals("android.permission.POST_NOTIFICATIONS", shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);
    }

    @Test public void permissionAnswers() {
        String[] asked = {"p"};
        // Request code 100 granted goes straight to the photo screen, and code 101 denied falls
        // back to the connect popup.
        home.onRequestPermissionsResult(100, asked, new int[] {0});
        assertEquals(PhotosActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        home.onRequestPermissionsResult(101, asked, new int[] {-1});
        assertTrue(home.connectPopup.isShowing());
        home.connectPopup.dismiss();
        home.onRequestPermissionsResult(105, asked, new int[] {0}); // READ_MEDIA_VISUAL_USER_SELECTED not granted
        assertTrue(home.connectPopup.isShowing());

        // A denial under code 110 only shows a toast and starts nothing.
        home.onRequestPermissionsResult(110, asked, new int[] {-1});
        assertEquals(main.getString(R.string.storage_permission_denied), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());
        home.onRequestPermissionsResult(120, asked, new int[] {-1}); // the second denial opens the app's settings
        Intent settings = shadowOf(main).getNextStartedActivity();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.getAction());
    }
}
