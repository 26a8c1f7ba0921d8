/*
 * Inflates the FAQ screen layout, confirms that thirteen required child views are present, and
 * wraps the root and the theme button in an AvatarRowBinding. Lookups run in a fixed order, with
 * the id under test recorded before each one, so the first absent view is the one reported. Any
 * missing view stops construction with a NullPointerException instead of producing a partly built
 * binding. FACTORY is the one shared instance used to call invoke.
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
import app.binding.AvatarRowBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.FunctionReferenceImpl;

public final class FaqsBindingFactory extends FunctionReferenceImpl implements Function1 {
    /**
     * Arity 1 matches invoke taking a single LayoutInflater. The signature text is descriptive
     * metadata for the function reference and plays no part in inflation.
     */
    public static final FaqsBindingFactory FACTORY = new FaqsBindingFactory(1, AvatarRowBinding.class, "inflate",
            "inflate(Landroid/view/LayoutInflater;)Lcom/lordevo/smart/printer/mobile/printshare/scanner/databinding/ActivityFaqsBinding;",
            0);

    public FaqsBindingFactory(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object obj) {
        LayoutInflater inflater = (LayoutInflater) obj;
        Intrinsics.checkNotNullParameter(inflater, "p0");
        // With no parent and attachToRoot false, the returned view is detached, and no
        // parent-based layout params are applied to the root here.
        View root = inflater.inflate(R.layout.activity_faqs, null, false);
        // The theme button is checked first and kept in a local because it is the only child
        // passed on to the binding. The question and answer texts and the toolbar views are only
        // checked for presence.
        int missingId = R.id.themeBtn;
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(root, R.id.themeBtn);
        if (appCompatImageView != null) {
            missingId = R.id.tv_printer_connection_issue;
            if (((TextView) ViewBindings.findChildViewById(root, R.id.tv_printer_connection_issue)) != null) {
                missingId = R.id.tv_printer_connection_issue_ans;
                if (((TextView) ViewBindings.findChildViewById(root, R.id.tv_printer_connection_issue_ans)) != null) {
                    missingId = R.id.tv_printer_page_question;
                    if (((TextView) ViewBindings.findChildViewById(root, R.id.tv_printer_page_question)) != null) {
                        missingId = R.id.tv_printer_page_question_ans;
                        if (((TextView) ViewBindings.findChildViewById(root, R.id.tv_printer_page_question_ans)) != null) {
                            missingId = R.id.tv_printer_question;
                            if (((TextView) ViewBindings.findChildViewById(root, R.id.tv_printer_question)) != null) {
                                missingId = R.id.tv_printer_question_ans;
                                if (((TextView) ViewBindings.findChildViewById(root, R.id.tv_printer_question_ans)) != null) {
                                    missingId = R.id.tv_scan_page_issue;
                                    if (((TextView) ViewBindings.findChildViewById(root, R.id.tv_scan_page_issue)) != null) {
                                        missingId = R.id.tv_scan_page_issue_ans;
                                        if (((TextView) ViewBindings.findChildViewById(root, R.id.tv_scan_page_issue_ans)) != null) {
                                            missingId = R.id.tv_scan_question;
                                            if (((TextView) ViewBindings.findChildViewById(root, R.id.tv_scan_question)) != null) {
                                                missingId = R.id.tv_scan_question_ans;
                                                if (((TextView) ViewBindings.findChildViewById(root, R.id.tv_scan_question_ans)) != null) {
                                                    missingId = R.id.topBar;
                                                    if (((LinearLayout) ViewBindings.findChildViewById(root, R.id.topBar)) != null) {
                                                        missingId = R.id.toolbar_title;
                                                        if (((MaterialTextView) ViewBindings.findChildViewById(root, R.id.toolbar_title)) != null) {
                                                            // Casting the root to ConstraintLayout throws if the
                                                            // layout's top element is of another type.
                                                            return new AvatarRowBinding((ConstraintLayout) root, appCompatImageView);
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
        // missingId still holds the id of the lookup that returned null. For example, it is
        // tv_scan_question_ans if every earlier view was found but that one was not.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
