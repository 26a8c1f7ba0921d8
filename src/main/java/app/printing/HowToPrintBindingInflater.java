/*
 * Inflates the how-to-print layout without a parent and checks, in a fixed order, that every
 * required child view exists before building a TextImageRowBinding from the root, the first image
 * view and the title text view. missingId always holds the ID currently being looked up. When a
 * lookup fails, the NullPointerException names that view's resource. The LinearLayout and the step
 * text views are checked but not stored in the binding.
 */
package app.printing;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;
import app.binding.TextImageRowBinding;

import androidx.viewbinding.ViewBindings;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import com.lordevo.smart.printer.mobile.printshare.scanner.R;

/**
 * Provides the ViewBinding for the HowToPrint screen.
 */
public final class HowToPrintBindingInflater extends FunctionReferenceImpl implements Function1 {
    /**
     * Single shared instance; the constructor arguments only describe the referenced inflate
     * function (arity 1) for Kotlin reflection, and invoke does not use them.
     */
    public static final HowToPrintBindingInflater instance = new HowToPrintBindingInflater(1, TextImageRowBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lcom/lordevo/smart/printer/mobile/printshare/scanner/databinding/ActivityHowToPrintBinding;", 0);

    public HowToPrintBindingInflater(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object p0) {
        LayoutInflater inflater = (LayoutInflater) p0;
        // The null parent with attachToRoot false returns the root unattached, for the caller to
        // place.
        View view = inflater.inflate(R.layout.activity_how_to_print, null, false);
        // missingId is set just before each lookup, so at the throw it names the first view that
        // was not found.
        int missingId = 2131296382;
        AppCompatImageView backButton = (AppCompatImageView) ViewBindings.findChildViewById(view, 2131296382);
        if (backButton != null) {
            missingId = 2131296728;
            if ((LinearLayout) ViewBindings.findChildViewById(view, 2131296728) != null) {
                missingId = 2131296730;
                MaterialTextView title = (MaterialTextView) ViewBindings.findChildViewById(view, 2131296730);
                if (title != null) {
                    // Every one of these text views must be present, checked in this order
                    int[] stepIds = {
                            2131297018, 2131297019, 2131297065, 2131297066, 2131297067, 2131297068,
                            2131297069, 2131297070, 2131297071, 2131297072, 2131297073, 2131297074,
                            2131297075, 2131297076, 2131297077, 2131297078, 2131297079, 2131297080,
                            2131297081, 2131297082, 2131297083, 2131297084
                    };
                    boolean allFound = true;
                    for (int stepId : stepIds) {
                        // Assigned before the lookup so a break leaves missingId on the absent
                        // view; if all 22 are found, the last value is simply unused.
                        missingId = stepId;
                        if ((TextView) ViewBindings.findChildViewById(view, stepId) == null) {
                            allFound = false;
                            break;
                        }
                    }
                    if (allFound) {
                        // The root is cast to ConstraintLayout, so a layout with any other root
                        // type throws ClassCastException here.
                        return new TextImageRowBinding((ConstraintLayout) view, backButton, title);
                    }
                }
            }
        }
        // Example: if the title lookup fails, missingId is still 2131296730 and that resource's
        // name goes into the message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
