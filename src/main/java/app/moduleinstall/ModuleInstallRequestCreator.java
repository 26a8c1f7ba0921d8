/*
 * Rebuilds a ModuleInstallRequest from a SafeParcelable parcel. It reads field headers until it
 * reaches the object's end, decodes fields 1 to 4 by id and skips any other id, then builds the
 * request.
 */
package app.moduleinstall;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

public final class ModuleInstallRequestCreator implements android.os.Parcelable.Creator {

    @Override
    public final Object createFromParcel(android.os.Parcel parcel) {
        // Reads the object header and returns the parcel position at which this object ends.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        ArrayList requests = null;
        boolean enabled = false;
        String title = null;
        String packageName = null;
        // Fields may arrive in any order, and a field absent from the parcel keeps its default of
        // null or false.
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // the low 16 bits of the header hold the field id
            switch ((char) header) {
                case 1:
                    // The list entries are decoded as Feature objects.
                    requests = SafeParcelReader.createTypedList(parcel, header, Feature.CREATOR);
                    break;
                case 2:
                    enabled = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 3:
                    packageName = SafeParcelReader.createString(parcel, header);
                    break;
                case 4:
                    title = SafeParcelReader.createString(parcel, header);
                    break;
                default:
                    // An unknown id is skipped using the size in its header, so a parcel carrying
                    // extra fields still decodes.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Confirms that reading stopped exactly at the object's end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new ModuleInstallRequest(requests, enabled, packageName, title);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ModuleInstallRequest[size];
    }
}
