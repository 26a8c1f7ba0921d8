/*
 * Holds the settings screen's root and its seven text rows as final fields; getView returns the
 * root as a ViewProvider.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import ui.contract.ViewProvider;

/** Rows of the settings screen (fragment_settings). */
public final class SettingsBinding implements ViewProvider {
    public final ConstraintLayout rootView;
    public final TextView aboutView;
    public final TextView feedbackView;
    public final TextView fontStyleView;
    public final TextView languageView;
    public final TextView privacyPolicyView;
    public final TextView settingsView;
    public final TextView shareAppView;

    /**
     * The seven TextView rows follow the root in field order; any mix-up among them still
     * compiles.
     */
    public SettingsBinding(ConstraintLayout rootView, TextView aboutView, TextView feedbackView, TextView fontStyleView,
            TextView languageView, TextView privacyPolicyView, TextView settingsView, TextView shareAppView) {
        this.rootView = rootView;
        this.aboutView = aboutView;
        this.feedbackView = feedbackView;
        this.fontStyleView = fontStyleView;
        this.languageView = languageView;
        this.privacyPolicyView = privacyPolicyView;
        this.settingsView = settingsView;
        this.shareAppView = shareAppView;
    }

    @Override
    public View getView() {
        return rootView;
    }
}
