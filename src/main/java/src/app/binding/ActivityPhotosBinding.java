package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import ui.contract.ViewProvider;

/** Views of the photos screen: back arrow, the tab pager and its tabs. */
public final class ActivityPhotosBinding implements ViewProvider {
    public final ConstraintLayout root;
    public final AppCompatImageView btnBack;
    public final ViewPager viewPager;
    public final TabLayout tabLayout;

    public ActivityPhotosBinding(ConstraintLayout root, AppCompatImageView btnBack, ViewPager viewPager, TabLayout tabLayout) {
        this.root = root;
        this.btnBack = btnBack;
        this.viewPager = viewPager;
        this.tabLayout = tabLayout;
    }

    @Override
    public View getView() {
        return root;
    }
}
