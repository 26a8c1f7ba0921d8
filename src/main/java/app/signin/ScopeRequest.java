/*
 * Parcelable carrying a list of strings and a name in SafeParcel form, read by SignInStub for
 * transaction code 9.
 */
package app.signin;

import android.os.Parcel;
import android.os.Parcelable;

import creators.ParcelCreator;

import java.util.ArrayList;
import java.util.List;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class ScopeRequest extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ScopeRequest> CREATOR = new ParcelCreator(3);
    public final List items;
    public final String name;

    /**
     * The constructor takes the name first and the list second, which is the reverse of the order
     * used in writeToParcel.
     */
    public ScopeRequest(String str, ArrayList arrayList) {
        this.items = arrayList;
        this.name = str;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        // The list is written as id 1 and the name as id 2; with false, null values are omitted.
        SafeParcelWriter.writeStringList(parcel, 1, this.items, false);
        SafeParcelWriter.writeString(parcel, 2, this.name, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
