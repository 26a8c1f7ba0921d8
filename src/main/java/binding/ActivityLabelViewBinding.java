/*
 * Holds views found by its inflater and returns the root ConstraintLayout from getView. Nothing is
 * looked up here, so a null passed in stays null. Every field is final and fixed for the binding's
 * life.
 */
package binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;

import ui.contract.ViewProvider;

/** Views of activity_label_view, built by LabelViewBindingInflater. */
public final class ActivityLabelViewBinding implements ViewProvider {
    public final ConstraintLayout rootView;
    public final AppCompatImageView closeButton;
    public final RecyclerView recyclerView;
    public final MaterialTextView printButton;
    public final TextView countText;
    public final WebView webView;

    /**
     * Callers must pass views in field order, and since printButton and countText both accept any
     * TextView, swapping them still compiles.
     */
    public ActivityLabelViewBinding(ConstraintLayout rootView, AppCompatImageView closeButton, RecyclerView recyclerView,
            MaterialTextView printButton, TextView countText, WebView webView) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.recyclerView = recyclerView;
        this.printButton = printButton;
        this.countText = countText;
        this.webView = webView;
    }

    @Override
    public View getView() {
        return rootView;
    }
}
