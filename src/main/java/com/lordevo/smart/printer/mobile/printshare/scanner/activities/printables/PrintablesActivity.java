package com.lordevo.smart.printer.mobile.printshare.scanner.activities.printables;

import coroutines.CoroutineBuilders;
import coroutines.Dispatchers;

import app.help.ClickHandler;

import app.ui.CategoryLoadJob;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import base.BaseActivity;

import com.lordevo.smart.printer.mobile.printshare.scanner.R.id;
import com.lordevo.smart.printer.mobile.printshare.scanner.R.layout;

/**
 * Screen listing printables: it sets up a vertical list and hands the loading to a background job.
 */
public final class PrintablesActivity extends BaseActivity {

    @Override
    public final void onCreate(Bundle it) {
        super.onCreate(it);
        this.setContentView(layout.printables_screen);
        RecyclerView list = findViewById(id.print_list);
        list.setLayoutManager(new LinearLayoutManager(1));

        // Launch the list-loading job on the IO dispatcher
        CoroutineBuilders.launch(CoroutineBuilders.CoroutineScope(Dispatchers.IO), null, new CategoryLoadJob(this, list, null), 3);


        findViewById(id.cross_icon).setOnClickListener(new ClickHandler(this, 4));
    }

    public PrintablesActivity() {
    }
}
