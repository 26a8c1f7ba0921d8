/*
 * Receives module install callbacks over binder and turns the install result into the outcome of a
 * task. I2 decodes each incoming transaction by its code, reading the parcelables in the order the
 * sender wrote them and then checking the parcel. For code 2 it then calls onInstallResult, which
 * completes the TaskCompletionSource passed to the constructor.
 */
package app.moduleinstall;

import android.os.Parcel;

import app.binder.ParcelCodec;
import com.google.android.gms.common.moduleinstall.ModuleInstallIntentResponse;
import com.google.android.gms.common.moduleinstall.ModuleInstallStatusUpdate;
import com.google.android.gms.common.moduleinstall.ModuleInstallResponse;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.common.api.internal.TaskUtil;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.play_billing.BaseStub;

public final class ModuleInstallCallbacksStub extends BaseStub implements ModuleInstallCallbacks {
    /**
     * Task source that reports the install outcome; onInstallResult sets either its result or its
     * failure.
     */
    public final TaskCompletionSource callback;

    public ModuleInstallCallbacksStub(TaskCompletionSource taskSource) {
        super("com.google.android.gms.common.moduleinstall.internal.IModuleInstallCallbacks", 2);
        this.callback = taskSource;
    }

    @Override
    public final void onInstallResult(Status status, ModuleInstallResponse response) {
        // A successful status makes the response the task result; any other status fails the task
        // with an ApiException built from that status.
        TaskUtil.setResultOrApiException(status, response, this.callback);
    }

    // Only transaction 2 (the install result) is handled; the other known ones are rejected.
    @Override
    public final boolean I2(int code, Parcel parcel, Parcel reply) {
        switch (code) {
            case 1: {
                // The status and update are still read in wire order and the parcel is checked
                // before the call is refused.
                Status status = (Status) ParcelCodec.createParcelable(parcel, Status.CREATOR);
                ModuleInstallStatusUpdate update = (ModuleInstallStatusUpdate) ParcelCodec.createParcelable(parcel, ModuleInstallStatusUpdate.CREATOR);
                ParcelCodec.enforceNoDataAvail(parcel);
                throw new UnsupportedOperationException();
            }
            case 2: {
                Status status = (Status) ParcelCodec.createParcelable(parcel, Status.CREATOR);
                ModuleInstallResponse response = (ModuleInstallResponse) ParcelCodec.createParcelable(parcel, ModuleInstallResponse.CREATOR);
                ParcelCodec.enforceNoDataAvail(parcel);
                // Returning true tells the caller that this code was handled.
                onInstallResult(status, response);
                return true;
            }
            case 3: {
                Status status = (Status) ParcelCodec.createParcelable(parcel, Status.CREATOR);
                ModuleInstallIntentResponse intentResponse = (ModuleInstallIntentResponse) ParcelCodec.createParcelable(parcel, ModuleInstallIntentResponse.CREATOR);
                ParcelCodec.enforceNoDataAvail(parcel);
                throw new UnsupportedOperationException();
            }
            case 4: {
                Status status = (Status) ParcelCodec.createParcelable(parcel, Status.CREATOR);
                ParcelCodec.enforceNoDataAvail(parcel);
                throw new UnsupportedOperationException();
            }
            // Unknown codes return false, so the transaction is reported as unhandled rather than
            // causing an exception.
            default:
                return false;
        }
    }
}
