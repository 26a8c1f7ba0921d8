package binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;

import ui.contract.ViewProvider;

/** Views of the label sheet screen; the second name of each view is the one LabelViewActivity reads. */
public final class ActivityLabelViewBinding implements ViewProvider {
    public final ConstraintLayout rootView;
    public final AppCompatImageView actionBack, closeButton;
    public final RecyclerView contentsList, recyclerView;
    public final MaterialTextView labelText, printButton;
    public final TextView previewSize, countText;
    public final WebView templatePreview, webView;

    public ActivityLabelViewBinding(ConstraintLayout rootView, AppCompatImageView actionBack, RecyclerView contentsList, MaterialTextView labelText, TextView previewSize, WebView templatePreview) {
        this.rootView = rootView;
        this.actionBack = this.closeButton = actionBack;
        this.contentsList = this.recyclerView = contentsList;
        this.labelText = this.printButton = labelText;
        this.previewSize = this.countText = previewSize;
        this.templatePreview = this.webView = templatePreview;
    }

    @Override
    public View getView() {
        return rootView;
    }
}
