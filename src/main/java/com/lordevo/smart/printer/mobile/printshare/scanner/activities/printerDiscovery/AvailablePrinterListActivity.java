/*
 * Lists the stored printer names so the user can pick one, and records the pick in DocumentUtils'
 * static printer state. setupViews wires the close icon and installs a PrinterListAdapter built
 * with this activity. It then fills the adapter with one Brands item per non-null name.
 * onPrinterSelected checks DocumentUtils.networkAvailable. Only when that holds true are the name
 * and the connected and selected flags stored. In both cases a message is shown and the screen
 * finishes.
 */
package com.lordevo.smart.printer.mobile.printshare.scanner.activities.printerDiscovery;

import app.adapter.PrinterSelectionListener;

import app.binding.RecyclerLayoutBinding;

import app.gallery.model.Brands;

import app.help.ClickHandler;

import app.media.AppUtilsKt;
import app.media.DocumentUtils;

import app.printer.discovery.AvailablePrinterListBindingInflater;

import app.printing.BaseLocalizedActivity;

import app.ui.PrinterListAdapter;

import com.lordevo.smart.printer.mobile.printshare.scanner.R;

import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

/**
 * Shows the printer names stored in DocumentUtils.printerNames and handles the pick through
 * PrinterSelectionListener.
 */
public final class AvailablePrinterListActivity extends BaseLocalizedActivity implements PrinterSelectionListener {

    /**
     * Null until setupViews creates it. The submit step at the end of setupViews checks it again
     * before writing the printers.
     */
    public PrinterListAdapter adapter;

    public AvailablePrinterListActivity() {
        super(AvailablePrinterListBindingInflater.INSTANCE);
    }

    @Override
    public final void setupViews() {
        // Set up the icon's click listener
        RecyclerLayoutBinding binding = (RecyclerLayoutBinding) this.binding;

        // The inherited binding may be null, so each view is reached through a null check. A
        // missing view is skipped instead of throwing.
        View closeButton = (binding == null) ? null : binding.iconImage;
        if (closeButton != null) {
            closeButton.setOnClickListener(new ClickHandler(this, 5));
        }

        // Set up RecyclerView layout manager
        RecyclerLayoutBinding binding2 = (RecyclerLayoutBinding) this.binding;
        RecyclerView recyclerView = (binding2 == null) ? null : binding2.recyclerView;
        if (recyclerView != null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
        }

        // Create adapter
        this.adapter = new PrinterListAdapter(this);

        // Set adapter to RecyclerView
        RecyclerLayoutBinding binding3 = (RecyclerLayoutBinding) this.binding;
        RecyclerView recyclerView2 = (binding3 == null) ? null : binding3.recyclerView;
        if (recyclerView2 != null) {
            recyclerView2.setAdapter(this.adapter);
        }

        // Map printer names to list items
        Iterable<String> list = (Iterable<String>) CollectionsKt.toList(DocumentUtils.printerNames);
        var result = new ArrayList<Brands>();
        for (String elem : list) {
            Brands printer = (elem == null) ? null : new Brands(elem);

            if (printer == null) {
                Log.e("AvailablePrinterListScreen", "Null printer found");
            }

            if (printer != null) {
                result.add(printer);
            }
        }

        // Submit printer list to adapter
        if (this.adapter != null) {
            // The adapter's whole list is replaced, and notifyDataSetChanged makes every row
            // rebind.
            this.adapter.printers = result;
            this.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void setupData() {
        finish();
    }

    public final void onPrinterSelected(String name) {
        Object wifiAvailable = DocumentUtils.networkAvailable.getValue();
        // Only a value equal to Boolean true counts as available. Null, false or anything else
        // clears both flags.
        boolean isWifiAvailable = Intrinsics.areEqual(wifiAvailable, true);
        if (isWifiAvailable) {
            // The message is the connected_to_printer text, a space, then the picked name.
            AppUtilsKt.showMessage(this,
                    this.getString(R.string.connected_to_printer) + " " + name);
            // printerName is written only here. The else branch keeps any earlier name while
            // setting both flags to false.
            DocumentUtils.printerName = name;
            DocumentUtils.printerConnected = true;
            DocumentUtils.printerSelected = true;
        } else {
            String notSelectedMessage = this.getString(R.string.printer_not_selected);
            Intrinsics.checkNotNullExpressionValue(notSelectedMessage, "getString(...)");
            AppUtilsKt.showMessage(this, notSelectedMessage);
            DocumentUtils.printerConnected = false;
            DocumentUtils.printerSelected = false;
        }
        // Runs after either branch, so any pick closes the screen.
        this.finish();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }
}
