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

/** Views of the label size screen; primaryButton is the continue button (customizeLabel), secondaryButton the back arrow. */
public final class ActivityLabelsSelectorBinding implements ViewProvider {
    public final ConstraintLayout rootView, rootLayout;
    public final AppCompatImageView actionBack;
    public final TextView headerText;
    public final RecyclerView labelItems, labelsRecyclerView;
    public final View primaryButton;
    public final View secondaryButton;

    public ActivityLabelsSelectorBinding(ConstraintLayout rootView, AppCompatImageView actionBack, TextView headerText, RecyclerView labelItems) {
        this.rootView = this.rootLayout = rootView;
        this.actionBack = actionBack;
        this.headerText = headerText;
        this.labelItems = this.labelsRecyclerView = labelItems;
        this.primaryButton = rootView.findViewById(R.id.customizeLabel);
        this.secondaryButton = actionBack;
    }

    public static ActivityLabelsSelectorBinding inflate(LayoutInflater inflater) {
        return (ActivityLabelsSelectorBinding) LabelsSelectorBindingInflater.INSTANCE.invoke(inflater);
    }

    @Override
    public View getView() {
        return rootView;
    }
}
