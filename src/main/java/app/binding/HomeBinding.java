/*
 * Holds the home screen's root and its ten text views as final fields, each assigned once in the
 * constructor. getView hands out the root through ViewProvider.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import ui.contract.ViewProvider;

/** Views of the home screen (layout 0x7f0c0061), in the order the layout's ids are bound. */
public final class HomeBinding implements ViewProvider {
    public final ConstraintLayout rootView;
    /** Connect button (connect_button). */
    public final TextView connectButton;
    public final TextView homeConnectHint;
    public final TextView homeMoreOptions;
    public final TextView helpContact;
    public final TextView homeNotifications;
    /** Status description (status_description). */
    public final TextView statusDescription;
    public final TextView homeConnectPrinter;
    /** Status title (status_title). */
    public final TextView statusTitle;
    public final TextView homePrintInfo;
    public final TextView homeRefreshStatus;

    /**
     * Parameters are in field order and are passed positionally, so swapping two TextView
     * arguments still compiles but wires the wrong views.
     */
    public HomeBinding(ConstraintLayout rootView, TextView connectButton, TextView homeConnectHint, TextView homeMoreOptions, TextView helpContact, TextView homeNotifications,
            TextView statusDescription, TextView homeConnectPrinter, TextView statusTitle, TextView homePrintInfo, TextView homeRefreshStatus) {
        this.rootView = rootView;
        this.connectButton = connectButton;
        this.homeConnectHint = homeConnectHint;
        this.homeMoreOptions = homeMoreOptions;
        this.helpContact = helpContact;
        this.homeNotifications = homeNotifications;
        this.statusDescription = statusDescription;
        this.homeConnectPrinter = homeConnectPrinter;
        this.statusTitle = statusTitle;
        this.homePrintInfo = homePrintInfo;
        this.homeRefreshStatus = homeRefreshStatus;
    }

    @Override
    public View getView() {
        return rootView;
    }
}
