/*
 * Shows a settings screen of seven text rows, each given a click listener that carries its own
 * index. createBinding inflates the layout and checks each required row, throwing with the first
 * missing view's resource name. onViewCreated then reads the inherited binding to attach listeners
 * 0 to 6 and registers a permission-request launcher whose results go to PermissionResultCallback.
 */
package com.lordevo.smart.printer.mobile.printshare.scanner.ui.settings;

import settings.PermissionResultCallback;

import ui.contract.ViewProvider;

import app.binding.SettingsBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.lordevo.smart.printer.mobile.printshare.scanner.R;

import ui.BaseBindingFragment;

import settings.SettingsClickListener;

import kotlin.jvm.internal.Intrinsics;

public final class SettingsFragment extends BaseBindingFragment<SettingsBinding> {
    /**
     * Assigned in onViewCreated, so it is null before the view has been created.
     */
    public ActivityResultLauncher permissionLauncher;

    @Override
    public final void onStart() {
        // Nothing else runs when the fragment starts.
        super.onStart();
    }

    @Override
    public final void onViewCreated(View view) {
        // checkNotNullParameter throws if a null view is passed in.
        Intrinsics.checkNotNullParameter(view, "view");
        // Each checkNotNull throws NullPointerException if the inherited binding is still null, so
        // this method relies on the binding having been created first.
        ViewProvider feedbackBinding = binding;
        Intrinsics.checkNotNull(feedbackBinding);
        ((SettingsBinding) feedbackBinding).feedbackView.setOnClickListener(new SettingsClickListener(this, 0));
        ViewProvider settingsBinding = binding;
        Intrinsics.checkNotNull(settingsBinding);
        ((SettingsBinding) settingsBinding).settingsView.setOnClickListener(new SettingsClickListener(this, 1));
        ViewProvider languageBinding = binding;
        Intrinsics.checkNotNull(languageBinding);
        ((SettingsBinding) languageBinding).languageView.setOnClickListener(new SettingsClickListener(this, 2));
        // Indexes run feedback 0, settings 1, language 2, about 3, privacy policy 4, font style 5,
        // share 6, which is not the order the rows are bound in createBinding.
        ViewProvider aboutBinding = binding;
        Intrinsics.checkNotNull(aboutBinding);
        ((SettingsBinding) aboutBinding).aboutView.setOnClickListener(new SettingsClickListener(this, 3));
        ViewProvider privacyBinding = binding;
        Intrinsics.checkNotNull(privacyBinding);
        ((SettingsBinding) privacyBinding).privacyPolicyView.setOnClickListener(new SettingsClickListener(this, 4));
        ViewProvider fontBinding = binding;
        Intrinsics.checkNotNull(fontBinding);
        ((SettingsBinding) fontBinding).fontStyleView.setOnClickListener(new SettingsClickListener(this, 5));
        ViewProvider shareBinding = binding;
        Intrinsics.checkNotNull(shareBinding);
        ((SettingsBinding) shareBinding).shareAppView.setOnClickListener(new SettingsClickListener(this, 6));
        // RequestPermission yields one Boolean result per launch, delivered to the callback; the
        // launcher is kept in the field for later launches.
        this.permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), new PermissionResultCallback(this, 11));
    }

    @Override
    public final SettingsBinding createBinding(LayoutInflater inflater, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The parent supplies only layout parameters; attachToRoot is false, so the returned root
        // is not added to viewGroup here.
        View viewInflate = inflater.inflate(R.layout.fragment_settings, viewGroup, false);
        // missingId tracks the view about to be checked: if tvAbout and tvFeedback exist but
        // tvFontStyle does not, the exception names tvFontStyle.
        int missingId = R.id.tvAbout;
        TextView aboutView = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.tvAbout);
        if (aboutView != null) {
            missingId = R.id.tvFeedback;
            TextView feedbackView = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.tvFeedback);
            if (feedbackView != null) {
                missingId = R.id.tvFontStyle;
                TextView fontStyleView = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.tvFontStyle);
                if (fontStyleView != null) {
                    missingId = R.id.tvLanguage;
                    TextView languageView = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.tvLanguage);
                    if (languageView != null) {
                        missingId = R.id.tvPrivacyPolicy;
                        TextView privacyPolicyView = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.tvPrivacyPolicy);
                        if (privacyPolicyView != null) {
                            missingId = R.id.tvSettings;
                            TextView settingsView = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.tvSettings);
                            if (settingsView != null) {
                                missingId = R.id.tvShareApp;
                                TextView shareAppView = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.tvShareApp);
                                if (shareAppView != null) {
                                    // The root must be a ConstraintLayout or the cast throws
                                    // ClassCastException; the seven rows are passed in
                                    // alphabetical order of their IDs.
                                    return new SettingsBinding((ConstraintLayout) viewInflate, aboutView, feedbackView, fontStyleView, languageView, privacyPolicyView, settingsView, shareAppView);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returns null, in which case no binding is returned.
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(missingId)));
    }
}
