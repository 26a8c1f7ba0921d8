package app.hilt;

import androidx.lifecycle.k0_2;
import androidx.lifecycle.o_2;

import h7.c_2;

public final class ViewModelStoreLambda extends t7.j implements s7.a_2 {
    public final int classId;
    public final c_2 viewModelStoreOwner;

    public ViewModelStoreLambda(c_2 viewModelStoreOwner, int classId) {
        super(0);
        this.classId = classId;
        this.viewModelStoreOwner = viewModelStoreOwner;
    }

    @Override
    public final Object a() {
        // getValue() runs on every call. Ids 0 and 2 return r(). Id 1 and all others return j() or
        // the fallback.
        switch (this.classId) {
            case 0:
                return ((k0_2) this.viewModelStoreOwner.getValue()).r();
            case 1:
                k0_2 owner = (k0_2) this.viewModelStoreOwner.getValue();
                // An owner that isn't an o_2 gets r0.a_2.b instead of an exception. So does a null
                // owner, since instanceof is false for null.
                o_2 extrasOwner = owner instanceof o_2 ? (o_2) owner : null;
                return extrasOwner != null ? extrasOwner.j() : r0.a_2.b;
            case 2:
                return ((k0_2) this.viewModelStoreOwner.getValue()).r();
            default:
                k0_2 owner2 = (k0_2) this.viewModelStoreOwner.getValue();
                o_2 extrasOwner2 = owner2 instanceof o_2 ? (o_2) owner2 : null;
                return extrasOwner2 != null ? extrasOwner2.j() : r0.a_2.b;
        }
    }
}
