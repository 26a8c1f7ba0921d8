/*
 * Fields travel through a Parcel in a fixed order. writeToParcel and CREATOR must list status, uri
 * and path identically, or values land in the wrong fields.
 */
package com.lordevo.smart.printer.mobile.printshare.scanner.activities.photos;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

/** An image handed to StatusWebViewActivity: its state, uri and file path (may be null). */
public final class StatusInfo implements Parcelable {
    public String status;
    public Uri uri;
    public String path;

    /**
     * CREATOR uses this constructor and fills the fields afterwards, so all three start as null.
     */
    public StatusInfo() {
    }

    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(status);
        dest.writeParcelable(uri, flags);
        dest.writeString(path);
    }

    public static final Creator<StatusInfo> CREATOR = new Creator<StatusInfo>() {
        @Override
        public StatusInfo createFromParcel(Parcel in) {
            StatusInfo info = new StatusInfo();
            info.status = in.readString();
            // The Uri class loader is passed so the uri can be rebuilt on the receiving side.
            info.uri = in.readParcelable(Uri.class.getClassLoader());
            info.path = in.readString();
            return info;
        }

        @Override
        public StatusInfo[] newArray(int size) {
            return new StatusInfo[size];
        }
    };
}
