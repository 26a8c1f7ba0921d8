package app.hilt;

import androidx.lifecycle.h0_2;
import androidx.lifecycle.k0_2;
import androidx.lifecycle.o_2;

import h7.c_2;

import n0.s_2;

public final class DefaultFactoryLambda extends t7.j implements s7.a_2 {
    public final int classId;
    public final s_2 fragment;
    public final c_2 viewModelStoreOwner;

    public DefaultFactoryLambda(s_2 fragment, c_2 viewModelStoreOwner, int classId) {
        super(0);
        this.classId = classId;
        this.fragment = fragment;
        this.viewModelStoreOwner = viewModelStoreOwner;
    }

    @Override
    public final Object a() {
        h0_2 defaultViewModelProviderFactory;
        // Both branches are identical, so classId has no effect on the result.
        switch (this.classId) {
            case 0:
                k0_2 owner = (k0_2) this.viewModelStoreOwner.getValue();
                o_2 factoryOwner = owner instanceof o_2 ? (o_2) owner : null;
                // The owner's h() is preferred. The fragment's own h() is used only when the owner
                // isn't an o_2, is null, or its h() returns null. For example, a plain k0_2 owner
                // always falls through to the fragment.
                if (factoryOwner == null || (defaultViewModelProviderFactory = factoryOwner.h()) == null) {
                    defaultViewModelProviderFactory = this.fragment.h();
                }
                t7.i.e(defaultViewModelProviderFactory, "defaultViewModelProviderFactory");
                return defaultViewModelProviderFactory;
            default:
                k0_2 owner2 = (k0_2) this.viewModelStoreOwner.getValue();
                o_2 factoryOwner2 = owner2 instanceof o_2 ? (o_2) owner2 : null;
                if (factoryOwner2 == null || (defaultViewModelProviderFactory = factoryOwner2.h()) == null) {
                    defaultViewModelProviderFactory = this.fragment.h();
                }
                t7.i.e(defaultViewModelProviderFactory, "defaultViewModelProviderFactory");
                return defaultViewModelProviderFactory;
        }
    }
}
