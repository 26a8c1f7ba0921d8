/*
 * Inflates the about screen layout and checks that each required child view exists before wrapping
 * it in a binding. invoke walks the ids in a fixed order and records the current id before each
 * lookup, so a failure names exactly the view that was absent. On success only the root and the
 * theme button are kept. FACTORY is the one shared instance, usable wherever a one-argument
 * function from LayoutInflater to a binding is expected.
 */
package app.help;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import com.lordevo.smart.printer.mobile.printshare.scanner.R;
import app.binding.IconRowBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.FunctionReferenceImpl;

public final class AboutBindingFactory extends FunctionReferenceImpl implements Function1 {
    /**
     * Arity 1 matches invoke's single LayoutInflater argument. The name and signature strings only
     * describe the referenced function; invoke never reads them.
     */
    public static final AboutBindingFactory FACTORY = new AboutBindingFactory(1, IconRowBinding.class, "inflate",
            "inflate(Landroid/view/LayoutInflater;)Lcom/lordevo/smart/printer/mobile/printshare/scanner/databinding/ActivityAboutBinding;",
            0);

    public AboutBindingFactory(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object obj) {
        LayoutInflater inflater = (LayoutInflater) obj;
        Intrinsics.checkNotNullParameter(inflater, "p0");
        // The layout is inflated with no parent and attachToRoot false, so the returned root is
        // detached and the caller must attach it.
        View root = inflater.inflate(R.layout.activity_about, null, false);
        // missingId always holds the id about to be checked, and each successful lookup advances
        // it. When a check fails, it still names the failing view. For example, if facebook_label
        // is absent, the two earlier checks pass and the exception names facebook_label.
        int missingId = R.id.app_version;
        if (((TextView) ViewBindings.findChildViewById(root, R.id.app_version)) != null) {
            missingId = R.id.app_version_label;
            if (((TextView) ViewBindings.findChildViewById(root, R.id.app_version_label)) != null) {
                missingId = R.id.facebook_label;
                if (((TextView) ViewBindings.findChildViewById(root, R.id.facebook_label)) != null) {
                    missingId = R.id.instagram_label;
                    if (((TextView) ViewBindings.findChildViewById(root, R.id.instagram_label)) != null) {
                        missingId = R.id.physical_address;
                        if (((TextView) ViewBindings.findChildViewById(root, R.id.physical_address)) != null) {
                            missingId = R.id.physical_address_label;
                            if (((TextView) ViewBindings.findChildViewById(root, R.id.physical_address_label)) != null) {
                                missingId = R.id.themeBtn;
                                AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(root, R.id.themeBtn);
                                if (appCompatImageView != null) {
                                    missingId = R.id.topBar;
                                    if (((LinearLayout) ViewBindings.findChildViewById(root, R.id.topBar)) != null) {
                                        missingId = R.id.toolbar_title;
                                        if (((MaterialTextView) ViewBindings.findChildViewById(root, R.id.toolbar_title)) != null) {
                                            missingId = R.id.txtTitle;
                                            if (((TextView) ViewBindings.findChildViewById(root, R.id.txtTitle)) != null) {
                                                // The root must be a ConstraintLayout or this cast
                                                // throws. The other nine looked-up views are only
                                                // checked for presence and then dropped.
                                                return new IconRowBinding((ConstraintLayout) root, appCompatImageView);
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
        // This point is reached only when some lookup returned null. The resource name turns the
        // numeric id into readable text for the exception message.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
