/*
 * Declares the binder callback that delivers a module install outcome as a Status together with a
 * ModuleInstallResponse.
 */
package app.moduleinstall;

import android.os.IInterface;

import com.google.android.gms.common.moduleinstall.ModuleInstallResponse;

import com.google.android.gms.common.api.Status;

public interface ModuleInstallCallbacks extends IInterface {
    void onInstallResult(Status status, ModuleInstallResponse response);
}
