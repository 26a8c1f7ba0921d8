/*
 * Static helpers for unpacking binder parcels.
 */
package app.binder;

import android.os.BadParcelableException;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Reads binder call arguments: a parcelable written with a presence flag, and the check that
 * nothing is left unread.
 */
public final class ParcelCodec {
    public static Object createParcelable(Parcel parcel, Parcelable.Creator creator) {
        // A zero int means the writer stored null and nothing more; any other value is followed by
        // the parcelable's own data.
        return parcel.readInt() != 0 ? creator.createFromParcel(parcel) : null;
    }

    public static void enforceNoDataAvail(Parcel parcel) {
        // dataAvail counts the bytes past the read position, so a positive value means the reader
        // stopped early.
        int left = parcel.dataAvail();
        if (left > 0) {
            throw new BadParcelableException("Parcel data not fully consumed, unread size: " + left);
        }
    }
}
