/*
 * Receives NsdManager callbacks for the IPP search started by PrinterDiscoveryRunnable. A found
 * service moves the user to AvailablePrinterListActivity and closes the discovery screen, unless
 * the no-Wi-Fi popup is showing or the activity is already finishing. Start and stop failures hand
 * control back to the activity's stopDiscovery, and the other callbacks only log.
 */
package app.printer.discovery;

import android.content.Intent;
import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;
import android.util.Log;

import com.lordevo.smart.printer.mobile.printshare.scanner.activities.printerDiscovery.AvailablePrinterListActivity;
import com.lordevo.smart.printer.mobile.printshare.scanner.activities.printerDiscovery.PrinterDiscoveryActivity;

import java.util.ArrayList;

import app.media.DocumentUtils;

import kotlin.jvm.internal.Intrinsics;

/**
 * NsdManager callbacks for the IPP search; each found service name goes into the shared printerNames
 * list.
 */
public final class PrinterServiceDiscoveryListener implements NsdManager.DiscoveryListener {
   /**
    * Gives access to the popup flag, finishing state and stopDiscovery of the screen that started
    * the search.
    */
   public final PrinterDiscoveryActivity activity;

   public PrinterServiceDiscoveryListener(PrinterDiscoveryActivity activity) {
      this.activity = activity;
   }

   public void onDiscoveryStarted(String regType) {
      Intrinsics.checkNotNullParameter(regType, "regType");
      Log.d("PRINTER_SERVICE", "onDiscoveryStarted: is called");
   }

   public void onDiscoveryStopped(String regType) {
      Intrinsics.checkNotNullParameter(regType, "regType");
      Log.d("PRINTER_SERVICE", "onDiscoveryStopped: is called");
   }

   public void onServiceFound(NsdServiceInfo serviceInfo) {
      Intrinsics.checkNotNullParameter(serviceInfo, "serviceInfo");
      Log.d("PRINTER_SERVICE", "onServiceFound: is called");
      String deviceName = serviceInfo.getServiceName();
      Log.d("PRINTER_SERVICE", "Printer Found: " + serviceInfo.getServiceName());
      ArrayList printerNames = DocumentUtils.printerNames;
      // contains compares by equals, so a name announced twice, e.g. the same printer found again,
      // is stored once.
      if (!printerNames.contains(deviceName)) {
         // A null service name throws here instead of being added to the list.
         Intrinsics.checkNotNull(deviceName);
         printerNames.add(deviceName);
         Log.d("PRINTER_SERVICE", "Printer added: " + deviceName);
      } else {
         Log.d("PRINTER_SERVICE", "Printer already exists: " + deviceName);
      }

      Log.d("PRINTER_SERVICE", "Printers List: " + printerNames);
      // This also runs for repeated names, so any found service switches to the list screen. After
      // finish, isFinishing becomes true, which blocks a second switch.
      if (!this.activity.isNoWifiPopupShowing && !this.activity.isFinishing()) {
         this.activity.startActivity(new Intent(this.activity, AvailablePrinterListActivity.class));
         this.activity.finish();
      }

   }

   public void onServiceLost(NsdServiceInfo serviceInfo) {
      Intrinsics.checkNotNullParameter(serviceInfo, "serviceInfo");
      // A lost service is only logged, and its name stays in the printerNames list.
      Log.d("PRINTER_SERVICE", "onServiceLost: is called");
   }

   public void onStartDiscoveryFailed(String regType, int errorCode) {
      Intrinsics.checkNotNullParameter(regType, "regType");
      Log.d("PRINTER_SERVICE", "onStartDiscoveryFailed: is called");
      // The error code is not used, so every start failure stops discovery the same way.
      this.activity.stopDiscovery();
   }

   public void onStopDiscoveryFailed(String regType, int errorCode) {
      Intrinsics.checkNotNullParameter(regType, "regType");
      Log.d("PRINTER_SERVICE", "onStopDiscoveryFailed: is called");
      this.activity.stopDiscovery();
   }
}
