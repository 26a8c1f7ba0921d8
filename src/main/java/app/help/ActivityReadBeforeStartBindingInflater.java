/*
 * Function object that inflates the read-before-start layout without a parent and verifies its
 * eleven required child views in a fixed order before binding it. Each lookup is preceded by
 * storing its id in missingId, so the first null lookup ends the chain. That failure throws a
 * NullPointerException naming the missing resource. On success, only the root ConstraintLayout and
 * the image view are handed to an ImageItemBinding.
 */
package app.help;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;
import app.binding.ImageItemBinding;

import androidx.viewbinding.ViewBindings;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;
import com.lordevo.smart.printer.mobile.printshare.scanner.R;

public final class ActivityReadBeforeStartBindingInflater extends FunctionReferenceImpl implements Function1 {
    /**
     * Single shared instance. The constructor's arity, owner, name and signature only feed Kotlin
     * reflection data and are not read by invoke.
     */
    public static final ActivityReadBeforeStartBindingInflater INSTANCE = new ActivityReadBeforeStartBindingInflater(1, ImageItemBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lcom/lordevo/smart/printer/mobile/printshare/scanner/databinding/ActivityReadBeforeStartBinding;", 0);

    public ActivityReadBeforeStartBindingInflater(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object input) {
        LayoutInflater inflater = (LayoutInflater) input;
        // No parent and attachToRoot false: the view is created detached and gets no layout params
        // from a parent.
        View view = inflater.inflate(R.layout.activity_read_before_start, null, false);
        // Every required view must be present; otherwise the first missing id is reported
        int missingId = 2131296382;
        AppCompatImageView imageView = (AppCompatImageView) ViewBindings.findChildViewById(view, 2131296382);
        if (imageView != null) {
            missingId = 2131296728;
            // The LinearLayout and MaterialTextView results are tested but not kept.
            if ((LinearLayout) ViewBindings.findChildViewById(view, 2131296728) != null) {
                missingId = 2131296730;
                if ((MaterialTextView) ViewBindings.findChildViewById(view, 2131296730) != null) {
                    missingId = 2131297065;
                    // The eight text views from here on are presence checks only; none of them
                    // reaches the binding.
                    if ((TextView) ViewBindings.findChildViewById(view, 2131297065) != null) {
                        missingId = 2131297067;
                        if ((TextView) ViewBindings.findChildViewById(view, 2131297067) != null) {
                            missingId = 2131297068;
                            if ((TextView) ViewBindings.findChildViewById(view, 2131297068) != null) {
                                missingId = 2131297069;
                                if ((TextView) ViewBindings.findChildViewById(view, 2131297069) != null) {
                                    missingId = 2131297070;
                                    if ((TextView) ViewBindings.findChildViewById(view, 2131297070) != null) {
                                        missingId = 2131297071;
                                        if ((TextView) ViewBindings.findChildViewById(view, 2131297071) != null) {
                                            missingId = 2131297072;
                                            if ((TextView) ViewBindings.findChildViewById(view, 2131297072) != null) {
                                                missingId = 2131297073;
                                                if ((TextView) ViewBindings.findChildViewById(view, 2131297073) != null) {
                                                    // The cast requires a ConstraintLayout root; any
                                                    // other root type fails with ClassCastException
                                                    // rather than the missing-view error.
                                                    return new ImageItemBinding((ConstraintLayout) view,
                                                            imageView);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. For example, a missing last text view
        // leaves missingId at the final id checked, and that resource name goes into the message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
