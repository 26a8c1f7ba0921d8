/*
 * Callback interface that is handed a Play Core AppUpdateInfo through onUpdate.
 */
package app.callbacks;

import com.google.android.play.core.appupdate.AppUpdateInfo;

public interface UpdateListener {
    void onUpdate(AppUpdateInfo info);
}
