/*
 * Builds the view binding for the label selector screen. invoke inflates activity_labels_selector
 * with no parent, then looks up seven child views by id in a fixed order. Only three of them, plus
 * the root, go into ActivityLabelsSelectorBinding; the rest are checked for presence only.
 * missingId follows the current lookup, so the first null result falls out of the nested checks
 * and the thrown NullPointerException names that view. INSTANCE is stateless apart from its
 * reference metadata and is shared by all callers.
 */
package app.label.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;
import com.lordevo.smart.printer.mobile.printshare.scanner.R;

import binding.ActivityLabelsSelectorBinding;

import androidx.viewbinding.ViewBindings;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

/**
 * Singleton function object that inflates activity_labels_selector and binds its views. invoke takes
 * one LayoutInflater.
 */
public final class LabelsSelectorBindingInflater extends FunctionReferenceImpl implements Function1 {
    /**
     * Describes the referenced function for Kotlin: one parameter, owner
     * ActivityLabelsSelectorBinding, name inflate and its JVM signature.
     */
    public static final LabelsSelectorBindingInflater INSTANCE = new LabelsSelectorBindingInflater(1, ActivityLabelsSelectorBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lcom/lordevo/smart/printer/mobile/printshare/scanner/databinding/ActivityLabelsSelectorBinding;", 0);

    @Override // s7.l_2
    public final Object invoke(Object obj) {
        // The cast rejects non-LayoutInflater arguments, and the following check rejects null,
        // each with an exception.
        LayoutInflater layoutInflaterP0 = (LayoutInflater) obj;
        Intrinsics.checkNotNullParameter(layoutInflaterP0, "p0");
        // The root is inflated detached, because there is no parent and attachToRoot is false.
        View viewInflate = layoutInflaterP0.inflate(R.layout.activity_labels_selector, (ViewGroup) null, false);
        // Set before each lookup, so on failure it names the view that was not found.
        int missingId = R.id.action_back;
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(viewInflate, R.id.action_back);
        if (appCompatImageView != null) {
            missingId = R.id.headerText;
            TextView textView = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.headerText);
            if (textView != null) {
                missingId = R.id.labelItems;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(viewInflate, R.id.labelItems);
                if (recyclerView != null) {
                    missingId = R.id.sub_text;
                    // sub_text, customizeLabel, labelText and templateItems must exist but are not
                    // kept in the binding.
                    if (((TextView) ViewBindings.findChildViewById(viewInflate, R.id.sub_text)) != null) {
                        missingId = R.id.customizeLabel;
                        if (((LinearLayout) ViewBindings.findChildViewById(viewInflate, R.id.customizeLabel)) != null) {
                            missingId = R.id.labelText;
                            if (((MaterialTextView) ViewBindings.findChildViewById(viewInflate, R.id.labelText)) != null) {
                                missingId = R.id.templateItems;
                                if (((ScrollView) ViewBindings.findChildViewById(viewInflate, R.id.templateItems)) != null) {
                                    // The root must be a ConstraintLayout, or this cast throws.
                                    return new ActivityLabelsSelectorBinding((ConstraintLayout) viewInflate, appCompatImageView, textView, recyclerView);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the message ends with that view's full
        // resource name.
        String resourceName = viewInflate.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Forwards the function-reference metadata unchanged to FunctionReferenceImpl.
     */
    public LabelsSelectorBindingInflater(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
