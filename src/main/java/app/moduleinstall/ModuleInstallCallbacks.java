package app.moduleinstall;

import android.os.IInterface;

import app.installresult.InstallResponse;

import com.google.android.gms.common.api.Status;

/**
 * Binder callback that receives the final install status together with its response.
 */
public interface ModuleInstallCallbacks extends IInterface {
    void onInstallResult(Status status, InstallResponse response);
}
