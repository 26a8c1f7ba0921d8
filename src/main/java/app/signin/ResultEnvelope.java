/*
 * Parcelable pairing a version with a ConnectionResult and a ResolveAccountResponse, written in
 * SafeParcel form. SignInStub reads it for transaction code 8 and passes it on through a
 * DeferredCall.
 */
package app.signin;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.ConnectionResult;

import creators.ParcelCreator;

import com.google.android.gms.common.internal.ResolveAccountResponse;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class ResultEnvelope extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ResultEnvelope> CREATOR = new ParcelCreator(4);
    public final int version;
    public final ConnectionResult connectionStatus;
    public final ResolveAccountResponse extras;

    public ResultEnvelope(int version, ConnectionResult connectionStatus, ResolveAccountResponse extras) {
        this.version = version;
        this.connectionStatus = connectionStatus;
        this.extras = extras;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // All three fields must be written between the header calls, using ids 1, 2 and 3.
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, this.version);
        // Both parcelable fields use writeNull false, so a null value is omitted from the parcel
        // rather than recorded.
        SafeParcelWriter.writeParcelable(parcel, 2, this.connectionStatus, flags, false);
        SafeParcelWriter.writeParcelable(parcel, 3, this.extras, flags, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
