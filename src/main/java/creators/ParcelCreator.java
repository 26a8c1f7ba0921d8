/*
 * Rebuilds three sign-in parcelables from a safe-parcel stream, with one creator instance per
 * kind. createFromParcel reads every field into shared locals, and then kind alone decides which
 * constructor receives them. newArray follows the same choice by kind.
 */
package creators;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import app.signin.ActivityResult;
import app.signin.ResultEnvelope;
import app.signin.ScopeRequest;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.ResolveAccountResponse;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

/**
 * Reads the sign-in parcelables by kind, field by field as their writeToParcel writes them:
 * 2 ActivityResult, 3 ScopeRequest, 4 ResultEnvelope. A missing field keeps its default.
 */
public final class ParcelCreator implements Parcelable.Creator {
    public final int kind;

    public ParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        // validateObjectHeader returns the offset where this object's data ends, and the loop
        // below reads fields until the position reaches it.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Each local serves one kind only, except first, which holds field 1 for both kind 2 and
        // kind 4.
        int first = 0, second = 0;
        Intent intent = null;
        ArrayList<String> items = null;
        String name = null;
        ConnectionResult status = null;
        ResolveAccountResponse details = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int field = SafeParcelReader.getFieldId(header);
            // Fields are matched by id and kind together, so field 1 is an int for kinds 2 and 4
            // but a string list for kind 3. Any id that does not match, including an id that
            // belongs to another kind, is skipped by its own length.
            if (kind == 2 && field == 1 || kind == 4 && field == 1) first = SafeParcelReader.readInt(parcel, header);
            else if (kind == 2 && field == 2) second = SafeParcelReader.readInt(parcel, header);
            else if (kind == 2 && field == 3) intent = SafeParcelReader.createParcelable(parcel, header, Intent.CREATOR);
            else if (kind == 3 && field == 1) items = SafeParcelReader.createStringList(parcel, header);
            else if (kind == 3 && field == 2) name = SafeParcelReader.createString(parcel, header);
            else if (kind == 4 && field == 2) status = SafeParcelReader.createParcelable(parcel, header, ConnectionResult.CREATOR);
            else if (kind == 4 && field == 3) details = SafeParcelReader.createParcelable(parcel, header, ResolveAccountResponse.CREATOR);
            else SafeParcelReader.skipUnknownField(parcel, header);
        }
        // ensureAtEnd throws when the loop did not stop exactly at the end offset, so a bad field
        // length cannot run into the next object's data.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // Any kind other than 2 or 3 falls to the default branch and builds a ResultEnvelope, so
        // this method never returns null.
        switch (kind) {
            case 2:
                return new ActivityResult(first, second, intent);
            case 3:
                return new ScopeRequest(name, items);
            default:
                return new ResultEnvelope(first, status, details);
        }
    }

    @Override
    public Object[] newArray(int size) {
        // The array type follows the same rule, and every kind other than 2 or 3 gives a
        // ResultEnvelope array.
        return kind == 2 ? new ActivityResult[size] : kind == 3 ? new ScopeRequest[size] : new ResultEnvelope[size];
    }
}
