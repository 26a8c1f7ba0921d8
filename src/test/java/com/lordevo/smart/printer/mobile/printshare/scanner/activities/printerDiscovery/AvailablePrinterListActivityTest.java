/*
 * Checks that choosing a row in AvailablePrinterListActivity keeps that printer for printing only
 * when a network is up. The found names, the connection flag and the chosen name are static
 * DocumentUtils fields, so reset seeds two names and clears the rest before each test. pick opens
 * the screen and checks that the tapped row shows the matching name. It then taps the row and
 * expects the screen to finish, leaving the outcome to each test's toast and flag assertions.
 */
package com.lordevo.smart.printer.mobile.printshare.scanner.activities.printerDiscovery;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.binding.RecyclerLayoutBinding;
import app.media.DocumentUtils;
import com.lordevo.smart.printer.mobile.printshare.scanner.R;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AvailablePrinterListActivityTest {
    @Before public void reset() {
        DocumentUtils.printerNames.clear();
        DocumentUtils.printerNames.add("HP OfficeJet");
        DocumentUtils.printerNames.add("Canon PIXMA");
        DocumentUtils.printerConnected = false;
        DocumentUtils.printerName = "";
    }

    /** Opens the list of found printers and taps the row at position. */
    private AvailablePrinterListActivity pick(int position) {
        AvailablePrinterListActivity activity = Robolectric.buildActivity(AvailablePrinterListActivity.class).setup().get();
        // Idling lets the list bind its rows, so the view holder for the position exists.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = ((RecyclerLayoutBinding) activity.binding).recyclerView;
        assertEquals(2, list.getAdapter().getItemCount());
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(position);
        // Row text must follow the order of DocumentUtils.printerNames.
        assertEquals(DocumentUtils.printerNames.get(position), ((TextView) row.itemView.findViewById(R.id.printer_name)).getText().toString());
        row.itemView.findViewById(R.id.item_card).performClick();
        assertTrue(activity.isFinishing());
        return activity;
    }

    @Test public void pickedPrinterIsKeptForPrinting() {
        AvailablePrinterListActivity activity = pick(1); // the network is up
        // The toast joins the connected_to_printer string and the printer name with one space.
        assertEquals(activity.getString(R.string.connected_to_printer) + " Canon PIXMA", ShadowToast.getTextOfLatestToast());
        assertEquals("Canon PIXMA", DocumentUtils.printerName);
        assertTrue(DocumentUtils.printerConnected);
        assertTrue(DocumentUtils.printerSelected);
    }

    @Test public void withoutWifiNoPrinterIsKept() {
        // The default network is marked inactive before the screen opens. Picking row 0 must then
        // show printer_not_selected and leave printerConnected false.
        shadowOf((android.net.ConnectivityManager) org.robolectric.RuntimeEnvironment.getApplication().getSystemService(android.content.Context.CONNECTIVITY_SERVICE)).setDefaultNetworkActive(false);
        AvailablePrinterListActivity activity = pick(0);
        assertEquals(activity.getString(R.string.printer_not_selected), ShadowToast.getTextOfLatestToast());
        assertFalse(DocumentUtils.printerConnected);
    }
}
