package app.signin;

import android.os.Parcel;
import android.os.Parcelable;

import connection.ConnectionStatus;

import creators.ParcelCreator;

import details.ResultDetails;

import parcel.ParcelWriter;

import parcelable.ParcelableBase;

/**
 * Parcelable pairing a version with a connection status and result details, written as fields 1 to
 * 3.
 */
public final class ResultEnvelope extends ParcelableBase {
    public static final Parcelable.Creator<ResultEnvelope> CREATOR = new ParcelCreator(4);
    public final int version;
    public final ConnectionStatus connectionStatus;
    public final ResultDetails extras;

    public ResultEnvelope(int version, ConnectionStatus connectionStatus, ResultDetails extras) {
        this.version = version;
        this.connectionStatus = connectionStatus;
        this.extras = extras;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = ParcelWriter.beginObject(parcel, 20293);
        ParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.version);
        // Nested parcelables get the same flags as the envelope. Keep the field numbers fixed,
        // because they identify each value.
        ParcelWriter.writeParcelable(parcel, 2, this.connectionStatus, flags);
        ParcelWriter.writeParcelable(parcel, 3, this.extras, flags);
        ParcelWriter.finishObject(parcel, start);
    }
}
