/*
 * A parcelable request that carries a list of requested items, an enabled flag, a package name and
 * a title. It is written in SafeParcelable form with field ids 1 to 4 and read back by
 * ModuleInstallRequestCreator, which must use the same ids. equals and hashCode both work on the
 * values of all four fields.
 */
package app.moduleinstall;

import android.os.Parcel;
import android.os.Parcelable;

import app.common.Checks;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class ModuleInstallRequest extends AbstractSafeParcelable {

    public static final Parcelable.Creator<ModuleInstallRequest> CREATOR = new ModuleInstallRequestCreator();
    /**
     * Checked for null in the constructor; when the request comes from a parcel, the creator fills
     * it with Feature entries.
     */
    public final List requests;
    public final boolean enabled;
    public final String packageName;
    public final String title;

    public ModuleInstallRequest( ArrayList requests, boolean enabled, String packageName, String title) {
        Checks.checkNotNull(requests);
        this.requests = requests;
        this.enabled = enabled;
        this.packageName = packageName;
        this.title = title;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        if (!(o instanceof ModuleInstallRequest)) {
            return false;
        }
        ModuleInstallRequest moduleInstallRequest = (ModuleInstallRequest) o;
        // Equality is by value across all four fields, so two requests decoded from identical
        // parcels compare equal.
        return this.enabled == moduleInstallRequest.enabled && Checks.equal(this.requests, moduleInstallRequest.requests) && Checks.equal(this.packageName, moduleInstallRequest.packageName) && Checks.equal(this.title, moduleInstallRequest.title);
    }

    @Override
    public final int hashCode() {
        // Hashes the same four fields that equals compares, so equal requests always have equal
        // hash codes.
        return Arrays.hashCode(new Object[]{Boolean.valueOf(this.enabled), this.requests, this.packageName, this.title});
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The header reserves room for the object length, and finishObjectHeader fills it in at
        // the end, so every field write must come between these two calls.
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        // With false, a null list is left out of the parcel instead of being written as a null
        // field.
        SafeParcelWriter.writeTypedList(parcel, 1, this.requests, false);
        // field 2 is a boolean stored as a 4-byte int
        SafeParcelWriter.writeBoolean(parcel, 2, this.enabled);
        SafeParcelWriter.writeString(parcel, 3, this.packageName, false);
        // Ids 3 and 4 must stay in step with the creator's switch, or the package name and title
        // swap places on read.
        SafeParcelWriter.writeString(parcel, 4, this.title, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
