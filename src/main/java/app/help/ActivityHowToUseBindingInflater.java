/*
 * Function object that inflates the how-to-use layout with no parent and checks that all thirteen
 * required child views exist before wrapping it. invoke tests the ids one after another, updating
 * missingId before each lookup. A null result stops the chain and throws a NullPointerException
 * with that resource's name. Only the root ConstraintLayout and the image view go into the
 * ImageRowBinding; the other twelve views are presence checks.
 */
package app.help;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;
import app.binding.ImageRowBinding;

import androidx.viewbinding.ViewBindings;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;
import com.lordevo.smart.printer.mobile.printshare.scanner.R;

public final class ActivityHowToUseBindingInflater extends FunctionReferenceImpl implements Function1 {
    /**
     * Singleton used as the inflate function. The arity, owner, name and signature arguments serve
     * Kotlin reflection and are not read by invoke.
     */
    public static final ActivityHowToUseBindingInflater INSTANCE = new ActivityHowToUseBindingInflater(1, ImageRowBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lcom/lordevo/smart/printer/mobile/printshare/scanner/databinding/ActivityHowToUseBinding;", 0);

    public ActivityHowToUseBindingInflater(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object input) {
        LayoutInflater inflater = (LayoutInflater) input;
        // With a null root and attachToRoot false, the inflated view has no parent, and whoever
        // uses the binding must attach its root.
        View view = inflater.inflate(R.layout.activity_how_to_use, null, false);
        // Every required view must be present; otherwise the first missing id is reported
        int missingId = 2131296382;
        AppCompatImageView imageView = (AppCompatImageView) ViewBindings.findChildViewById(view, 2131296382);
        if (imageView != null) {
            missingId = 2131296617;
            // From here the ten text views are looked up only to prove they exist; their
            // references are discarded.
            if ((TextView) ViewBindings.findChildViewById(view, 2131296617) != null) {
                missingId = 2131296618;
                if ((TextView) ViewBindings.findChildViewById(view, 2131296618) != null) {
                    missingId = 2131296619;
                    if ((TextView) ViewBindings.findChildViewById(view, 2131296619) != null) {
                        missingId = 2131296620;
                        if ((TextView) ViewBindings.findChildViewById(view, 2131296620) != null) {
                            missingId = 2131296621;
                            if ((TextView) ViewBindings.findChildViewById(view, 2131296621) != null) {
                                missingId = 2131296622;
                                if ((TextView) ViewBindings.findChildViewById(view, 2131296622) != null) {
                                    missingId = 2131296623;
                                    if ((TextView) ViewBindings.findChildViewById(view, 2131296623) != null) {
                                        missingId = 2131296624;
                                        if ((TextView) ViewBindings.findChildViewById(view, 2131296624) != null) {
                                            missingId = 2131296625;
                                            if ((TextView) ViewBindings.findChildViewById(view, 2131296625) != null) {
                                                missingId = 2131296626;
                                                if ((TextView) ViewBindings.findChildViewById(view, 2131296626) != null) {
                                                    missingId = 2131296728;
                                                    // The LinearLayout and MaterialTextView lookups are
                                                    // likewise presence checks only.
                                                    if ((LinearLayout) ViewBindings.findChildViewById(view, 2131296728) != null) {
                                                        missingId = 2131296730;
                                                        if ((MaterialTextView) ViewBindings.findChildViewById(view, 2131296730) != null) {
                                                            // The cast assumes the layout's root element is a
                                                            // ConstraintLayout; any other root throws
                                                            // ClassCastException instead of the missing-view
                                                            // error.
                                                            return new ImageRowBinding((ConstraintLayout) view,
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
            }
        }
        // For example, if the third text view is absent, missingId was set to its id just before
        // that lookup, so that resource name appears in the message.
        String resourceName = view.getResources().getResourceName(missingId);
        // NullPointerException is unchecked, so invoke needs no throws clause to report the
        // missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
