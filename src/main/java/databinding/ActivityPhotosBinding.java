/*
 * Bundles the four views of the two-tab photos screen: the pager, the tab strip, a back button and
 * the root. inflate delegates to PhotosBindingInflater and casts its result, and getView returns
 * the root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import album.PhotosBindingInflater;
import ui.contract.ViewProvider;

/**
 * Views of the photos screen with its two tabs (layout activity_photos).
 */
public final class ActivityPhotosBinding implements ViewProvider {
    public final ConstraintLayout root;
    public final AppCompatImageView btnBack;
    public final ViewPager viewPager;
    public final TabLayout tabLayout;

    /**
     * All four views are stored as given, with no null check.
     */
    public ActivityPhotosBinding(ConstraintLayout root, AppCompatImageView btnBack, ViewPager viewPager, TabLayout tabLayout) {
        this.root = root;
        this.btnBack = btnBack;
        this.viewPager = viewPager;
        this.tabLayout = tabLayout;
    }

    public static ActivityPhotosBinding inflate(LayoutInflater inflater) {
        // A result of any other type makes the cast throw ClassCastException.
        return (ActivityPhotosBinding) PhotosBindingInflater.inflater.invoke(inflater);
    }

    @Override
    public View getView() {
        return root;
    }
}
