/*
 * Both methods only forward their arguments to ParcelCodec, holding no state and adding no checks
 * of their own.
 */
package binder;

import android.os.Parcel;
import android.os.Parcelable;

import app.binder.ParcelCodec;

/**
 * Reads binder call arguments, as ParcelCodec does.
 */
public final class ParcelReader {
    public static Object readParcelable(Parcel parcel, Parcelable.Creator creator) {
        return ParcelCodec.createParcelable(parcel, creator);
    }

    public static void finishReading(Parcel parcel) {
        ParcelCodec.enforceNoDataAvail(parcel);
    }
}
