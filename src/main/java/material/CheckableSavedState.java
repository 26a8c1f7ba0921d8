/*
 * Saves a single checked flag alongside the parent view state. writeToParcel appends it as 1 or 0
 * after the super state, and the Parcel constructor reads that int back in the same order,
 * treating only 1 as true.
 */
package material;

import androidx.customview.view.AbsSavedState;

import android.os.Parcel;
import android.os.Parcelable;

public final class CheckableSavedState extends AbsSavedState {

    public static final Creator<CheckableSavedState> CREATOR =
            new CheckableSavedStateCreator(3);

    public boolean checked;

    public CheckableSavedState(Parcelable superState) {
        super(superState);
    }

    public CheckableSavedState(Parcel source, ClassLoader loader) {
        super(source, loader);
        if (loader == null) {
            loader = CheckableSavedState.class.getClassLoader();
        }
        checked = source.readInt() == 1;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        out.writeInt(checked ? 1 : 0);
    }
}
