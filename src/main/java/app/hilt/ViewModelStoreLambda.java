/*
 * Supplies the view model store of a lazily resolved owner as a no-argument Function0. Both
 * branches are identical, so classId has no effect on the result.
 */
package app.hilt;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreLambda extends Lambda implements Function0 {
    public final int classId;
    public final Lazy viewModelStoreOwner;

    public ViewModelStoreLambda(Lazy viewModelStoreOwner, int classId) {
        super(0);
        this.classId = classId;
        this.viewModelStoreOwner = viewModelStoreOwner;
    }

    @Override
    public final Object invoke() {
        // getValue() runs on every call and gives the owner's view model store.
        switch (this.classId) {
            case 0:
                // The cast throws ClassCastException if the Lazy's value isn't a
                // ViewModelStoreOwner.
                return ((ViewModelStoreOwner) this.viewModelStoreOwner.getValue()).getViewModelStore();
            default:
                return ((ViewModelStoreOwner) this.viewModelStoreOwner.getValue()).getViewModelStore();
        }
    }
}
