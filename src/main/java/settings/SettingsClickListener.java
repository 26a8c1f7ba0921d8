/*
 * One listener class serves every settings row: kind picks the action, and each action either
 * starts an in-app screen or hands an Intent to open. Rows that depend on another app go through
 * open, so a missing handler shows a toast instead of ending the app.
 */
package settings;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.widget.Toast;

import com.lordevo.smart.printer.mobile.printshare.scanner.R;
import com.lordevo.smart.printer.mobile.printshare.scanner.activities.ReportIssueActivity;
import com.lordevo.smart.printer.mobile.printshare.scanner.activities.helpcenter.AboutActivity;
import com.lordevo.smart.printer.mobile.printshare.scanner.ui.settings.SettingsFragment;
import com.zeugmasolutions.localehelper.LocaleHelper;

import java.util.Locale;

/**
 * Rows of the settings screen: 0 feedback, 1 printer settings, 2 language, 3 about, 4 privacy policy,
 * 5 font style (the system display settings), 6 share the app.
 */
public final class SettingsClickListener implements View.OnClickListener {
    /**
     * Indexed by the dialog's chosen item, so R.array.language_names must list its entries in this
     * order, and an array longer than two would index past the end.
     */
    private static final String[] LANGUAGES = {"en", "es"};
    public final SettingsFragment fragment;
    public final int kind;

    public SettingsClickListener(SettingsFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                fragment.startActivity(new Intent(fragment.requireContext(), ReportIssueActivity.class));
                break;
            case 1:
                open(new Intent(Settings.ACTION_PRINT_SETTINGS));
                break;
            case 2:
                new AlertDialog.Builder(fragment.requireContext())
                        .setTitle(R.string.settings_language)
                        .setItems(R.array.language_names, (dialog, which) -> {
                            // Example: picking item 1 stores Locale("es"), and recreate rebuilds
                            // the activity so its views load strings in the new locale.
                            LocaleHelper.INSTANCE.setLocale(fragment.requireContext(), new Locale(LANGUAGES[which]));
                            fragment.requireActivity().recreate();
                        })
                        .show();
                break;
            case 3:
                fragment.startActivity(new Intent(fragment.requireContext(), AboutActivity.class));
                break;
            case 4:
                open(new Intent(Intent.ACTION_VIEW, Uri.parse(fragment.getString(R.string.privacy_policy_url))));
                break;
            case 5:
                open(new Intent(Settings.ACTION_DISPLAY_SETTINGS));
                break;
            // Kind 6 and any other kind not listed above both share the app.
            default:
                // The shared text ends with a store listing link built from this app's package
                // name.
                Intent share = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT,
                        fragment.getString(R.string.share_app_text) + " https://play.google.com/store/apps/details?id="
                                + fragment.requireContext().getPackageName());
                // The chooser lets the user pick the sharing app each time.
                open(Intent.createChooser(share, fragment.getString(R.string.settings_share_app)));
                break;
        }
    }

    private void open(Intent intent) {
        try {
            fragment.startActivity(intent);
        } catch (Exception e) {
            // Reached by ActivityNotFoundException when no installed app handles the Intent, or by
            // any other failure to start it.
            Toast.makeText(fragment.requireContext(), R.string.no_app_to_open, Toast.LENGTH_SHORT).show();
        }
    }
}
