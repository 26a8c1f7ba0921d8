/*
 * Feeds a ViewPager with one inflated page per OnboardingSlide. activity and slides are plain
 * fields and must be set before the pager asks for a count or a page, or both calls throw
 * NullPointerException.
 */
package onboarding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.lordevo.smart.printer.mobile.printshare.scanner.R;
import com.lordevo.smart.printer.mobile.printshare.scanner.onboarding.OnboardingActivity;

import java.util.ArrayList;

/** Pages of the onboarding pager, one per slide. */
public final class OnboardingPagerAdapter extends PagerAdapter {
    public OnboardingActivity activity;
    public ArrayList slides;

    @Override
    public int getCount() {
        return slides.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as its key, so identity is the whole test.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        OnboardingSlide slide = (OnboardingSlide) slides.get(position);
        // attachToRoot is false, so the layout params come from the container without adding the
        // view; addView below does the adding once.
        View page = activity.getLayoutInflater().inflate(R.layout.onboarding_slide, container, false);
        ((ImageView) page.findViewById(R.id.slideImage)).setImageResource(slide.drawableRes);
        ((TextView) page.findViewById(R.id.slideTitle)).setText(slide.title);
        ((TextView) page.findViewById(R.id.slideDescription)).setText(slide.description);
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The key is the view added in instantiateItem, so removing it undoes exactly that page.
        container.removeView((View) object);
    }
}
