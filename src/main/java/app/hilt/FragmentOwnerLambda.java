package app.hilt;

import androidx.lifecycle.h0_2;

import n0.s_2;

/**
 * Each instance acts as one of several suppliers, chosen by classId. Every branch reads the same
 * fragment and computes its value on each call to a(). Nothing is cached.
 */
public final class FragmentOwnerLambda extends t7.j implements s7.a_2 {
    public final int classId;
    public final s_2 fragment;

    public FragmentOwnerLambda(int classId, s_2 fragment) {
        super(0);
        this.classId = classId;
        this.fragment = fragment;
    }

    @Override
    public final Object a() {
        s_2 fragment;
        // The ids repeat in groups. 0, 4, 8 and 11 return h0().r(). 1, 5, 9 and 12 return
        // h0().j(). 3 and 7 return the fragment itself. 2, 6, 10 and any unknown id return
        // h0().h(), so an unknown id never throws.
        switch (this.classId) {
            case 0:
                fragment = this.fragment;
                return fragment.h0().r();
            case 1:
                fragment = this.fragment;
                return fragment.h0().j();
            case 2:
                fragment = this.fragment;
                h0_2 factory = fragment.h0().h();
                t7.i.e(factory, "requireActivity().defaultViewModelProviderFactory");
                return factory;
            case 3:
                return this.fragment;
            case 4:
                fragment = this.fragment;
                return fragment.h0().r();
            case 5:
                fragment = this.fragment;
                return fragment.h0().j();
            case 6:
                fragment = this.fragment;
                h0_2 factory2 = fragment.h0().h();
                t7.i.e(factory2, "requireActivity().defaultViewModelProviderFactory");
                return factory2;
            case 7:
                return this.fragment;
            case 8:
                fragment = this.fragment;
                return fragment.h0().r();
            case 9:
                fragment = this.fragment;
                return fragment.h0().j();
            case 10:
                fragment = this.fragment;
                h0_2 factory3 = fragment.h0().h();
                t7.i.e(factory3, "requireActivity().defaultViewModelProviderFactory");
                return factory3;
            case 11:
                fragment = this.fragment;
                return fragment.h0().r();
            case 12:
                fragment = this.fragment;
                return fragment.h0().j();
            default:
                fragment = this.fragment;
                h0_2 factory4 = fragment.h0().h();
                t7.i.e(factory4, "requireActivity().defaultViewModelProviderFactory");
                return factory4;
        }
    }
}
