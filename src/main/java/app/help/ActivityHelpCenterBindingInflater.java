/*
 * Function object that inflates the help-center layout from a LayoutInflater without a parent,
 * then binds it. invoke looks up the required child views by id in a fixed order, recording each
 * id just before its check. On the first null it throws a NullPointerException naming that
 * resource. When all are found, it builds a DetailRowBinding from the root ConstraintLayout and
 * six of the text and image views.
 */
package app.help;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;
import app.binding.DetailRowBinding;

import androidx.viewbinding.ViewBindings;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;
import com.lordevo.smart.printer.mobile.printshare.scanner.R;

public final class ActivityHelpCenterBindingInflater extends FunctionReferenceImpl implements Function1 {
    /**
     * Shared instance. The constructor arguments describe a one-argument inflate reference for
     * Kotlin reflection and are not read by invoke.
     */
    public static final ActivityHelpCenterBindingInflater INSTANCE = new ActivityHelpCenterBindingInflater(1, DetailRowBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lcom/lordevo/smart/printer/mobile/printshare/scanner/databinding/ActivityHelpCenterBinding;", 0);

    public ActivityHelpCenterBindingInflater(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object input) {
        LayoutInflater inflater = (LayoutInflater) input;
        // A null root with attachToRoot false leaves the view detached, so layout params from the
        // XML root element are not applied.
        View view = inflater.inflate(R.layout.activity_help_center, null, false);
        // Every required view must be present; otherwise the first missing id is reported
        int missingId = 2131296274;
        TextView firstText = (TextView) ViewBindings.findChildViewById(view, 2131296274);
        if (firstText != null) {
            missingId = 2131296382;
            AppCompatImageView imageView = (AppCompatImageView) ViewBindings.findChildViewById(view, 2131296382);
            if (imageView != null) {
                missingId = 2131296540;
                TextView secondText = (TextView) ViewBindings.findChildViewById(view, 2131296540);
                if (secondText != null) {
                    missingId = 2131296607;
                    TextView thirdText = (TextView) ViewBindings.findChildViewById(view, 2131296607);
                    if (thirdText != null) {
                        missingId = 2131296615;
                        TextView fourthText = (TextView) ViewBindings.findChildViewById(view, 2131296615);
                        if (fourthText != null) {
                            missingId = 2131296728;
                            // The LinearLayout and MaterialTextView are only checked for presence
                            // and are not kept in the binding.
                            if ((LinearLayout) ViewBindings.findChildViewById(view, 2131296728) != null) {
                                missingId = 2131296730;
                                if ((MaterialTextView) ViewBindings.findChildViewById(view, 2131296730) != null) {
                                    missingId = 2131296896;
                                    TextView fifthText = (TextView) ViewBindings.findChildViewById(view, 2131296896);
                                    if (fifthText != null) {
                                        // The root is cast to ConstraintLayout, so a layout with
                                        // another root type fails here with ClassCastException.
                                        return new DetailRowBinding((ConstraintLayout) view, firstText,
                                                imageView, secondText, thirdText, fourthText, fifthText);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // missingId still holds the id of the lookup that returned null, since each id is assigned
        // just before its check.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
