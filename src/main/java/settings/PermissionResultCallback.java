/*
 * Shows a short toast when the permission request returns anything but granted; the kind argument
 * is not stored.
 */
package settings;

import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;

import com.lordevo.smart.printer.mobile.printshare.scanner.R;
import com.lordevo.smart.printer.mobile.printshare.scanner.ui.settings.SettingsFragment;

/** Permission answer on the settings screen (kind 11): a denial is told to the user. */
public final class PermissionResultCallback implements ActivityResultCallback<Boolean> {
    public final SettingsFragment fragment;

    public PermissionResultCallback(SettingsFragment fragment, int kind) {
        this.fragment = fragment;
    }

    @Override
    public void onActivityResult(Boolean granted) {
        // A null result counts as denied. isAdded guards requireContext, which throws once the
        // fragment is detached.
        if (!Boolean.TRUE.equals(granted) && fragment.isAdded()) {
            Toast.makeText(fragment.requireContext(), R.string.permission_denied, Toast.LENGTH_SHORT).show();
        }
    }
}
