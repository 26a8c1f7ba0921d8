/*
 * Sets up the printables screen. It inflates printables_screen and gives its print_list
 * RecyclerView a vertical LinearLayoutManager. It then starts CategoryLoadJob with this activity
 * and that list on a freshly created scope on the IO dispatcher, and passes the cross icon's
 * clicks to ClickHandler.
 */
package com.lordevo.smart.printer.mobile.printshare.scanner.activities.printables;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import kotlin.coroutines.EmptyCoroutineContext;

import app.help.ClickHandler;

import app.ui.CategoryLoadJob;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import base.BaseActivity;

import com.lordevo.smart.printer.mobile.printshare.scanner.R.id;
import com.lordevo.smart.printer.mobile.printshare.scanner.R.layout;

public final class PrintablesActivity extends BaseActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(layout.printables_screen);
        RecyclerView list = findViewById(id.print_list);
        // The layout manager is attached before the job is launched, so the list already has one
        // whatever the job does with it.
        list.setLayoutManager(new LinearLayoutManager(this));

        // Launch the list-loading job on the IO dispatcher
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CategoryLoadJob(this, list));


        // ClickHandler is built with this activity and the value 4. The printer list screen builds
        // the same class with 5.
        findViewById(id.cross_icon).setOnClickListener(new ClickHandler(this, 4));
    }

    public PrintablesActivity() {
    }
}
