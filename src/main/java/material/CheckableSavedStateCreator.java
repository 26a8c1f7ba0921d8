/*
 * Both createFromParcel forms build the state through the same constructor, and the one without a
 * loader passes null. newArray makes the typed array that Parcelable needs for arrays of this
 * state.
 */
package material;

import android.os.Parcel;
import android.os.Parcelable;

import material.CheckableSavedState;

/**
 * Creator of saved states by kind; kind 3 (the only one built) makes CheckableSavedState.
 */
public final class CheckableSavedStateCreator implements Parcelable.ClassLoaderCreator<CheckableSavedState> {
    public final int kind;

    public CheckableSavedStateCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public CheckableSavedState createFromParcel(Parcel source, ClassLoader loader) {
        return new CheckableSavedState(source, loader);
    }

    @Override
    public CheckableSavedState createFromParcel(Parcel source) {
        return new CheckableSavedState(source, null);
    }

    @Override
    public CheckableSavedState[] newArray(int size) {
        return new CheckableSavedState[size];
    }
}
