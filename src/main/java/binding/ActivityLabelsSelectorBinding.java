package binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import ui.contract.ViewProvider;

/** Views of activity_labels_selector, built by LabelsSelectorBindingInflater. */
public final class ActivityLabelsSelectorBinding implements ViewProvider {
    public final ConstraintLayout rootLayout;
    public final AppCompatImageView actionBack;
    public final TextView headerText;
    public final RecyclerView labelsRecyclerView;

    public ActivityLabelsSelectorBinding(ConstraintLayout rootLayout, AppCompatImageView actionBack, TextView headerText,
            RecyclerView labelsRecyclerView) {
        this.rootLayout = rootLayout;
        this.actionBack = actionBack;
        this.headerText = headerText;
        this.labelsRecyclerView = labelsRecyclerView;
    }

    @Override
    public View getView() {
        return rootLayout;
    }
}
