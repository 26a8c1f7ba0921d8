/*
 * Immutable value for one onboarding page; OnboardingPagerAdapter passes drawableRes to
 * setImageResource and the two strings to the title and description views.
 */
package onboarding;

/** One onboarding page: illustration, title and text. */
public final class OnboardingSlide {
    public final int drawableRes;
    public final String title;
    public final String description;

    public OnboardingSlide(int drawableRes, String title, String description) {
        this.drawableRes = drawableRes;
        this.title = title;
        this.description = description;
    }
}
