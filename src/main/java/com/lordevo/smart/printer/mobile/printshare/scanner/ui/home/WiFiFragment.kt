/*
 * onCreateView inflates the sheet and gives its two buttons their actions. Each button starts
 * another screen and then dismisses the sheet, so the sheet is gone when the user comes back.
 */
package com.lordevo.smart.printer.mobile.printshare.scanner.ui.home

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.lordevo.smart.printer.mobile.printshare.scanner.R
import com.lordevo.smart.printer.mobile.printshare.scanner.activities.printerDiscovery.PrinterDiscoveryActivity

/** Bottom sheet for connecting a Wi-Fi printer: find printers on the network, or open the Wi-Fi settings first. */
class WiFiFragment : BottomSheetDialogFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.wifi_sheet, container, false)
        view.findViewById<View>(R.id.wifiFindPrinters).setOnClickListener {
            startActivity(Intent(requireContext(), PrinterDiscoveryActivity::class.java))
            dismiss()
        }
        view.findViewById<View>(R.id.wifiOpenSettings).setOnClickListener {
            // An implicit intent: the system picks whichever settings screen handles the Wi-Fi
            // settings action.
            startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
            dismiss()
        }
        return view
    }

    companion object {
        /**
         * A fixed name callers can show this sheet under.
         */
        const val MY_BOTTOM_SHEET_TAG = "WiFiFragment"
    }
}
