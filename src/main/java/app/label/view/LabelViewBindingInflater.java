/*
 * Builds the view binding for the label view screen. invoke inflates activity_label_view with no
 * parent, then looks up seven child views by id in a fixed order. It passes five of them, together
 * with the root, to ActivityLabelViewBinding. missingId always holds the id of the lookup in
 * progress, so when one returns null the loop of nested checks falls through and the thrown
 * NullPointerException names that view. INSTANCE holds no state beyond the reference metadata
 * given to FunctionReferenceImpl, so a single shared object serves every caller.
 */
package app.label.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;
import com.lordevo.smart.printer.mobile.printshare.scanner.R;

import binding.ActivityLabelViewBinding;

import androidx.viewbinding.ViewBindings;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

/**
 * Singleton function object that inflates activity_label_view and binds its views. invoke takes exactly
 * one LayoutInflater.
 */
public final class LabelViewBindingInflater extends FunctionReferenceImpl implements Function1 {
    /**
     * Describes the referenced function for Kotlin: one parameter, owner ActivityLabelViewBinding,
     * name inflate and its JVM signature.
     */
    public static final LabelViewBindingInflater INSTANCE = new LabelViewBindingInflater(1, ActivityLabelViewBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lcom/lordevo/smart/printer/mobile/printshare/scanner/databinding/ActivityLabelViewBinding;", 0);

    @Override // s7.l_2
    public final Object invoke(Object obj) {
        // The cast throws ClassCastException for a non-LayoutInflater argument; the following
        // check throws NullPointerException for null.
        LayoutInflater layoutInflaterP0 = (LayoutInflater) obj;
        Intrinsics.checkNotNullParameter(layoutInflaterP0, "p0");
        // With a null parent and attachToRoot false, the inflated root is returned detached, ready
        // to be set as content.
        View viewInflate = layoutInflaterP0.inflate(R.layout.activity_label_view, (ViewGroup) null, false);
        // missingId is reassigned before each lookup, so on failure it holds exactly the id that
        // was not found.
        int missingId = R.id.action_back;
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(viewInflate, R.id.action_back);
        if (appCompatImageView != null) {
            missingId = R.id.btnContainer;
            // The guideline must be present, yet it is not stored in the binding.
            Guideline guideline = (Guideline) ViewBindings.findChildViewById(viewInflate, R.id.btnContainer);
            if (guideline != null) {
                missingId = R.id.contentsList;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(viewInflate, R.id.contentsList);
                if (recyclerView != null) {
                    missingId = R.id.customizeLabel;
                    // customizeLabel is checked for presence only and is not kept.
                    if (((LinearLayout) ViewBindings.findChildViewById(viewInflate, R.id.customizeLabel)) != null) {
                        missingId = R.id.labelText;
                        MaterialTextView materialTextView = (MaterialTextView) ViewBindings.findChildViewById(viewInflate, R.id.labelText);
                        if (materialTextView != null) {
                            missingId = R.id.previewSize;
                            TextView textView = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.previewSize);
                            if (textView != null) {
                                missingId = R.id.templatePreview;
                                WebView webView = (WebView) ViewBindings.findChildViewById(viewInflate, R.id.templatePreview);
                                if (webView != null) {
                                    // The root must be a ConstraintLayout; a layout with any other
                                    // root type fails this cast.
                                    return new ActivityLabelViewBinding((ConstraintLayout) viewInflate, appCompatImageView, recyclerView, materialTextView, textView, webView);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after some lookup returned null; a missing previewSize, for example, yields
        // a message ending in that view's full resource name.
        String resourceName = viewInflate.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Arity 1 matches the single LayoutInflater argument of invoke.
     */
    public LabelViewBindingInflater(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
