/*
 * Inflates the report-issue layout and confirms, in a fixed order, that six required child views
 * exist. It then wraps the root, the image view, the text input and the first of two text views in
 * a ReportIssueBinding. The other three views are checked but not kept. If any view is absent, a
 * NullPointerException names its resource.
 */
package app.printing;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;
import app.binding.ReportIssueBinding;

import androidx.viewbinding.ViewBindings;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import com.lordevo.smart.printer.mobile.printshare.scanner.R;

/**
 * Provides the ViewBinding for the Report Issue screen.
 */
public final class ReportIssueBindingInflater extends FunctionReferenceImpl implements Function1 {
    /**
     * Shared instance; the constructor arguments only describe the function reference and are not
     * read by invoke.
     */
    public static final ReportIssueBindingInflater instance = new ReportIssueBindingInflater(1, ReportIssueBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lcom/lordevo/smart/printer/mobile/printshare/scanner/databinding/ActivityReportIssueBinding;", 0);

    public ReportIssueBindingInflater(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object p0) {
        LayoutInflater inflater = (LayoutInflater) p0;
        View view = inflater.inflate(R.layout.activity_report_issue, null, false);
        // missingId tracks the ID about to be looked up, so the error after the nested checks
        // reports exactly the lookup that failed.
        int missingId = 2131296382;
        AppCompatImageView backButton = (AppCompatImageView) ViewBindings.findChildViewById(view, 2131296382);
        if (backButton != null) {
            missingId = 2131296728;
            if ((LinearLayout) ViewBindings.findChildViewById(view, 2131296728) != null) {
                missingId = 2131296730;
                if ((MaterialTextView) ViewBindings.findChildViewById(view, 2131296730) != null) {
                    missingId = 2131296889;
                    TextInputEditText messageInput = (TextInputEditText) ViewBindings.findChildViewById(view, 2131296889);
                    if (messageInput != null) {
                        missingId = 2131296999;
                        TextView sendButton = (TextView) ViewBindings.findChildViewById(view, 2131296999);
                        if (sendButton != null) {
                            missingId = 2131297018;
                            // The last text view is required but not stored in the binding.
                            if ((TextView) ViewBindings.findChildViewById(view, 2131297018) != null) {
                                // The root must be a ConstraintLayout or the cast throws
                                // ClassCastException.
                                return new ReportIssueBinding((ConstraintLayout) view, backButton, messageInput, sendButton);
                            }
                        }
                    }
                }
            }
        }
        // getResourceName throws Resources.NotFoundException for an ID with no resource, and that
        // exception would then replace the NullPointerException.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
