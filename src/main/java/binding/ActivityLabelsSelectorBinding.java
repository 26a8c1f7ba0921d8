/*
 * Holds the selector screen's views and adds two role names over them: primaryButton is looked up
 * under the root, and secondaryButton aliases actionBack. inflate builds the whole binding through
 * the shared LabelsSelectorBindingInflater instance.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.lordevo.smart.printer.mobile.printshare.scanner.R;

import app.label.view.LabelsSelectorBindingInflater;
import ui.contract.ViewProvider;

/** Views of activity_labels_selector, built by LabelsSelectorBindingInflater. */
public final class ActivityLabelsSelectorBinding implements ViewProvider {
    public final ConstraintLayout rootLayout;
    public final AppCompatImageView actionBack;
    public final TextView headerText;
    public final RecyclerView labelsRecyclerView;
    /** The continue button (customizeLabel) and the back arrow, as the screen wires them. */
    public final View primaryButton;
    public final View secondaryButton;

    public ActivityLabelsSelectorBinding(ConstraintLayout rootLayout, AppCompatImageView actionBack, TextView headerText,
            RecyclerView labelsRecyclerView) {
        this.rootLayout = rootLayout;
        this.actionBack = actionBack;
        this.headerText = headerText;
        this.labelsRecyclerView = labelsRecyclerView;
        // Looked up once at construction, and if the layout has no customizeLabel view this stays
        // null.
        this.primaryButton = rootLayout.findViewById(R.id.customizeLabel);
        // The same view as actionBack, so a click listener set through either one replaces the
        // other's.
        this.secondaryButton = actionBack;
    }

    public static ActivityLabelsSelectorBinding inflate(LayoutInflater inflater) {
        // The cast assumes the inflater's result is this binding type.
        return (ActivityLabelsSelectorBinding) LabelsSelectorBindingInflater.INSTANCE.invoke(inflater);
    }

    @Override
    public View getView() {
        return rootLayout;
    }
}
