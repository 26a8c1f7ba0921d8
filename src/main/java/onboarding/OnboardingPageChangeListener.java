/*
 * Keeps the Skip and Done buttons in step with the selected tab of the onboarding pager by
 * comparing the tab position with the slide count.
 */
package onboarding;

import android.view.View;

import com.google.android.material.tabs.TabLayout;
import com.lordevo.smart.printer.mobile.printshare.scanner.onboarding.OnboardingActivity;

import java.util.ArrayList;

/** Shows Done on the last slide and Skip on the others. */
public final class OnboardingPageChangeListener implements TabLayout.OnTabSelectedListener {
    public final ArrayList slides;
    public final OnboardingActivity activity;

    public OnboardingPageChangeListener(ArrayList slides, OnboardingActivity activity) {
        this.slides = slides;
        this.activity = activity;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // With three slides only position 2 matches. An empty list gives -1, which no tab position
        // equals, so the else branch runs.
        if (tab.getPosition() == slides.size() - 1) {
            activity.showDoneButton();
        } else {
            activity.skipButton.setVisibility(View.VISIBLE);
            activity.doneButton.setVisibility(View.GONE);
        }
    }

    /**
     * Unselecting or reselecting needs no change, because the next selection sets both buttons.
     */
    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
