/*
 * Click listener for a brand row in the printer list. It passes the brand's name to the list's
 * owning activity as the chosen printer, and does nothing when the name is null.
 */
package app.adapter;

import android.view.View;

import app.ui.PrinterListAdapter;
import app.gallery.model.Brands;

import com.lordevo.smart.printer.mobile.printshare.scanner.activities.printerDiscovery.AvailablePrinterListActivity;

public final class ItemClickListener implements View.OnClickListener {
   public final int mode;
   public final Brands item;
   public final PrinterListAdapter owner;

   public ItemClickListener(Brands item, PrinterListAdapter owner, int mode) {
      this.mode = mode;
      this.item = item;
      this.owner = owner;
   }

   @Override
   public void onClick(View view) {
      String name = item.name;
      // The owner's activity must be an AvailablePrinterListActivity, or the cast throws
      // ClassCastException.
      if (name != null) {
         ((AvailablePrinterListActivity)(PrinterSelectionListener)owner.activity).onPrinterSelected(name);
      }
   }
}
