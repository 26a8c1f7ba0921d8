/*
 * onCreateDialog builds a plain AlertDialog from two string resources, with one OK button. TAG
 * gives callers a fixed name for the fragment.
 */
package com.lordevo.smart.printer.mobile.printshare.scanner.ui.home

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.lordevo.smart.printer.mobile.printshare.scanner.R

/** Explains what is needed to print and how. */
class ViewPrintInfoDialog : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.print_info_title)
            .setMessage(R.string.print_info_message)
            .setPositiveButton(android.R.string.ok, null)
            .create()

    companion object {
        const val TAG = "ViewPrintInfoDialog"
    }
}
