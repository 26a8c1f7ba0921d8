package app.moduleinstall;

import android.os.Parcel;

import app.binder.ParcelCodec;
import app.installresult.InstallIntentResponse;
import app.installresult.InstallProgressUpdate;
import app.installresult.InstallResponse;
import app.tasks.TaskSource;
import app.util.TaskResults;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.play_billing.e_2;

/**
 * Binder stub that completes the callback task from the install result sent by the service.
 */
public final class ModuleInstallCallbacksStub extends e_2 implements ModuleInstallCallbacks {
    public final TaskSource callback;

    public ModuleInstallCallbacksStub(TaskSource taskSource) {
        // This descriptor must match the interface name the service uses when it calls back.
        super("com.google.android.gms.common.moduleinstall.internal.IModuleInstallCallbacks", 2);
        this.callback = taskSource;
    }

    @Override
    public final void onInstallResult(Status status, InstallResponse response) {
        // Status and response together decide how the task completes. This is the only path that
        // completes it.
        TaskResults.setResultOrException(status, response, this.callback);
    }

    // Only transaction 2 (the install result) is handled; the other known ones are rejected.
    @Override
    public final boolean I2(int code, Parcel parcel, Parcel reply) {
        switch (code) {
            case 1: {
                Status status = (Status) ParcelCodec.createParcelable(parcel, Status.CREATOR);
                InstallProgressUpdate update = (InstallProgressUpdate) ParcelCodec.createParcelable(parcel, InstallProgressUpdate.CREATOR);
                // The arguments are still read and checked for leftover data before the
                // unsupported error is thrown.
                ParcelCodec.enforceNoDataAvail(parcel);
                throw new UnsupportedOperationException();
            }
            case 2: {
                Status status = (Status) ParcelCodec.createParcelable(parcel, Status.CREATOR);
                InstallResponse response = (InstallResponse) ParcelCodec.createParcelable(parcel, InstallResponse.CREATOR);
                // Rejects trailing data after the status and response.
                ParcelCodec.enforceNoDataAvail(parcel);
                onInstallResult(status, response);
                return true;
            }
            case 3: {
                Status status = (Status) ParcelCodec.createParcelable(parcel, Status.CREATOR);
                InstallIntentResponse intentResponse = (InstallIntentResponse) ParcelCodec.createParcelable(parcel, InstallIntentResponse.CREATOR);
                ParcelCodec.enforceNoDataAvail(parcel);
                throw new UnsupportedOperationException();
            }
            case 4: {
                Status status = (Status) ParcelCodec.createParcelable(parcel, Status.CREATOR);
                ParcelCodec.enforceNoDataAvail(parcel);
                throw new UnsupportedOperationException();
            }
            default:
                // False reports the transaction code as not handled.
                return false;
        }
    }
}
