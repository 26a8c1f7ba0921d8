/*
 * Supplies, per classId, the hosting activity's ViewModelStore, that activity's default
 * ViewModelProvider.Factory or the fragment itself, as a no-argument Function0 for view-model
 * lookup. Apart from ids 3 and 7, every branch calls requireActivity(), so invoke() must run while
 * the fragment is attached to an activity or it throws IllegalStateException.
 */
package app.hilt;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import n0.s_2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Each instance acts as one of several suppliers, chosen by classId. Every branch reads the same
 * fragment and computes its value on each call to invoke(). Nothing is cached.
 */
public final class FragmentOwnerLambda extends Lambda implements Function0 {
    /**
     * Ids with no case of their own, such as 1, 5, 9, 12 or -1, take the default branch and get
     * the activity's default factory.
     */
    public final int classId;
    public final Fragment fragment;

    public FragmentOwnerLambda(int classId, Fragment fragment) {
        super(0);
        this.classId = classId;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        Fragment fragment;
        // The ids repeat in groups. 0, 4, 8 and 11 return the activity's view model store. 3 and 7
        // return the fragment itself. Any other id returns the activity's default factory.
        switch (this.classId) {
            case 0:
                fragment = this.fragment;
                // The store belongs to the activity, not the fragment, so view models kept in it
                // outlive this fragment and are shared with other fragments of that activity.
                return fragment.requireActivity().getViewModelStore();
            case 2:
                fragment = this.fragment;
                ViewModelProvider.Factory factory = fragment.requireActivity().getDefaultViewModelProviderFactory();
                // Fails with an exception rather than passing a null factory on to the caller.
                Intrinsics.checkNotNullExpressionValue(factory, "requireActivity().defaultViewModelProviderFactory");
                return factory;
            case 3:
                // No activity access here, so ids 3 and 7 work even before the fragment is
                // attached.
                return this.fragment;
            case 4:
                fragment = this.fragment;
                return fragment.requireActivity().getViewModelStore();
            case 6:
                fragment = this.fragment;
                ViewModelProvider.Factory factory2 = fragment.requireActivity().getDefaultViewModelProviderFactory();
                Intrinsics.checkNotNullExpressionValue(factory2, "requireActivity().defaultViewModelProviderFactory");
                return factory2;
            case 7:
                return this.fragment;
            case 8:
                fragment = this.fragment;
                return fragment.requireActivity().getViewModelStore();
            case 10:
                fragment = this.fragment;
                ViewModelProvider.Factory factory3 = fragment.requireActivity().getDefaultViewModelProviderFactory();
                Intrinsics.checkNotNullExpressionValue(factory3, "requireActivity().defaultViewModelProviderFactory");
                return factory3;
            case 11:
                fragment = this.fragment;
                return fragment.requireActivity().getViewModelStore();
            default:
                fragment = this.fragment;
                ViewModelProvider.Factory factory4 = fragment.requireActivity().getDefaultViewModelProviderFactory();
                Intrinsics.checkNotNullExpressionValue(factory4, "requireActivity().defaultViewModelProviderFactory");
                return factory4;
        }
    }
}
