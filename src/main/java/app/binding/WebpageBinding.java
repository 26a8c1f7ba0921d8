/*
 * Holds the web page screen's loader, print button and WebView as final fields; getView returns
 * the root.
 */
package app.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import ui.contract.ViewProvider;

/** Views of the web page screen (layout activity_webpage); actionView is the print button. */
public final class WebpageBinding implements ViewProvider {
    public final ConstraintLayout rootView;
    public final ProgressBar loader;
    public final TextView actionView;
    /**
     * Nothing in this class sets WebView settings or loads a page.
     */
    public final WebView webView;

    public WebpageBinding(ConstraintLayout rootView, ProgressBar loader, TextView actionView, WebView webView) {
        this.rootView = rootView;
        this.loader = loader;
        this.actionView = actionView;
        this.webView = webView;
    }

    @Override
    public View getView() {
        return rootView;
    }
}
