/*
 * Inflates the result layout and checks nine required child views in a fixed order, updating
 * missingId before each lookup so a failure names the absent view's resource in a
 * NullPointerException. When all nine exist, it builds a ResultBinding from the root
 * ConstraintLayout and six of the found views. The card, the LinearLayout and the MaterialTextView
 * are checked but not stored.
 */
package app.printing;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import app.binding.ResultBinding;

import androidx.viewbinding.ViewBindings;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import com.lordevo.smart.printer.mobile.printshare.scanner.R;

/**
 * Provides ViewBinding for the Result screen.
 *
 * Behavior:
 * - Inflates ActivityResultBinding from the layout inflater.
 */
public final class ResultBindingInflater extends FunctionReferenceImpl implements Function1 {
    /**
     * Shared instance; the arguments describe the referenced inflate function for Kotlin
     * reflection and are not used by invoke.
     */
    public static final ResultBindingInflater instance = new ResultBindingInflater(1, ResultBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lcom/lordevo/smart/printer/mobile/printshare/scanner/databinding/ActivityResultBinding;", 0);

    public ResultBindingInflater(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object p0) {
        LayoutInflater inflater = (LayoutInflater) p0;
        // The null parent with attachToRoot false returns the root unattached, for the caller to
        // place.
        View view = inflater.inflate(R.layout.activity_result, null, false);
        // Starts at the first ID, so that if the card lookup fails the message names the card.
        int missingId = 2131296273;
        if ((MaterialCardView) ViewBindings.findChildViewById(view, 2131296273) != null) {
            missingId = 2131296382;
            AppCompatImageView backButton = (AppCompatImageView) ViewBindings.findChildViewById(view, 2131296382);
            if (backButton != null) {
                missingId = 2131296646;
                ImageView resultImage = (ImageView) ViewBindings.findChildViewById(view, 2131296646);
                if (resultImage != null) {
                    missingId = 2131296690;
                    ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, 2131296690);
                    if (progressBar != null) {
                        missingId = 2131296728;
                        if ((LinearLayout) ViewBindings.findChildViewById(view, 2131296728) != null) {
                            missingId = 2131296730;
                            if ((MaterialTextView) ViewBindings.findChildViewById(view, 2131296730) != null) {
                                missingId = 2131296832;
                                TextView primaryText = (TextView) ViewBindings.findChildViewById(view, 2131296832);
                                if (primaryText != null) {
                                    missingId = 2131296841;
                                    FrameLayout container = (FrameLayout) ViewBindings.findChildViewById(view, 2131296841);
                                    if (container != null) {
                                        missingId = 2131296869;
                                        TextView secondaryText = (TextView) ViewBindings.findChildViewById(view, 2131296869);
                                        if (secondaryText != null) {
                                            // The argument order must match ResultBinding's
                                            // constructor, and the root cast throws
                                            // ClassCastException unless the layout's root is a
                                            // ConstraintLayout.
                                            return new ResultBinding((ConstraintLayout) view, backButton, resultImage, progressBar, primaryText, container, secondaryText);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if every lookup succeeds except the last TextView, missingId is 2131296869 and
        // that resource name is reported.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
