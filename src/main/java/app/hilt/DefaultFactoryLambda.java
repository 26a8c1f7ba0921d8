/*
 * Supplies a ViewModelProvider.Factory as a no-argument Function0. It resolves a lazily held
 * view-model store owner and prefers that owner's default factory, otherwise it takes the
 * fragment's. Both switch branches do identical work, so classId does not change the result.
 * Nothing is stored between calls, and each invoke() reads the Lazy and asks for the factory
 * again.
 */
package app.hilt;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import n0.s_2;
public final class DefaultFactoryLambda extends Lambda implements Function0 {
    public final int classId;
    public final Fragment fragment;
    /**
     * Its value must be a ViewModelStoreOwner, otherwise the cast in invoke() throws
     * ClassCastException.
     */
    public final Lazy viewModelStoreOwner;

    public DefaultFactoryLambda(Fragment fragment, Lazy viewModelStoreOwner, int classId) {
        // Arity 0 matches Function0, whose invoke() takes no arguments.
        super(0);
        this.classId = classId;
        this.fragment = fragment;
        this.viewModelStoreOwner = viewModelStoreOwner;
    }

    @Override
    public final Object invoke() {
        ViewModelProvider.Factory defaultViewModelProviderFactory;
        switch (this.classId) {
            case 0:
                ViewModelStoreOwner owner = (ViewModelStoreOwner) this.viewModelStoreOwner.getValue();
                // instanceof is false for null, so a null owner also yields null here and falls
                // through to the fragment.
                HasDefaultViewModelProviderFactory factoryOwner = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
                // The owner's getDefaultViewModelProviderFactory() is preferred. The fragment's own getDefaultViewModelProviderFactory() is used only when the owner
                // isn't a HasDefaultViewModelProviderFactory, is null, or its getDefaultViewModelProviderFactory() returns null. For example, a plain ViewModelStoreOwner owner
                // always falls through to the fragment.
                if (factoryOwner == null || (defaultViewModelProviderFactory = factoryOwner.getDefaultViewModelProviderFactory()) == null) {
                    defaultViewModelProviderFactory = this.fragment.getDefaultViewModelProviderFactory();
                }
                // Throws if the fragment's factory is null as well, so callers never receive null.
                Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, "defaultViewModelProviderFactory");
                return defaultViewModelProviderFactory;
            default:
                // Same steps as case 0. For example, classId 1 or 7 returns exactly what 0 would.
                ViewModelStoreOwner owner2 = (ViewModelStoreOwner) this.viewModelStoreOwner.getValue();
                HasDefaultViewModelProviderFactory factoryOwner2 = owner2 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner2 : null;
                if (factoryOwner2 == null || (defaultViewModelProviderFactory = factoryOwner2.getDefaultViewModelProviderFactory()) == null) {
                    defaultViewModelProviderFactory = this.fragment.getDefaultViewModelProviderFactory();
                }
                Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, "defaultViewModelProviderFactory");
                return defaultViewModelProviderFactory;
        }
    }
}
