/*
 * Runs a full-screen onboarding flow of four image-and-text slides in a ViewPager with tab dots, a
 * skip button and a done button. onCreate inflates the layout and checks each required child view
 * before building the binding. It then sets up the shared AppPreferences singleton and, when the
 * stored flag allows, sets the InterstitialAdManager singleton's counter. Last, it wires the
 * pager, dots and button listeners, with one slide list shared by the pager adapter and the tab
 * listener. showDoneButton swaps the skip button for the done button and works only after onCreate
 * has assigned both buttons; onDestroy drops the binding.
 */
package com.lordevo.smart.printer.mobile.printshare.scanner.onboarding;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.lordevo.smart.printer.mobile.printshare.scanner.R;

import app.binding.NavCardBinding;

import onboarding.OnboardingClickListener;
import onboarding.OnboardingPageChangeListener;
import onboarding.OnboardingPagerAdapter;
import onboarding.OnboardingSlide;

import prefs.AppPreferences;

import kotlin.jvm.internal.Intrinsics;

import interstitial.InterstitialAdManager;

import java.util.ArrayList;

public final class OnboardingActivity extends AppCompatActivity {
    /**
     * Holds the inflated views from onCreate until onDestroy sets it to null; the button, pager
     * and tab fields keep their own references after that.
     */
    public NavCardBinding binding;
    public AppPreferences prefHelper;
    public Animation fadeIn;
    public TextView skipButton;
    public TextView doneButton;
    public ViewPager viewPager;
    public TabLayout tabLayout;
    public OnboardingPagerAdapter pagerAdapter;
    public static final int INITIAL_PAGE = 0;

    // Hides the skip button and animates the done button into view.
    public final void showDoneButton() {
        // Loads a fresh animation on each call and stores it in the field, replacing any earlier
        // one.
        fadeIn = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_in);
        TextView skipView = skipButton;
        // checkNotNull throws NullPointerException if onCreate has not yet assigned skipButton;
        // the same holds for doneButton below.
        Intrinsics.checkNotNull(skipView);
        // With GONE the skip button also gives up its layout space, and the done
        // button can take it.
        skipView.setVisibility(View.GONE);
        TextView doneView = doneButton;
        Intrinsics.checkNotNull(doneView);
        doneView.setVisibility(View.VISIBLE);
        TextView animatedView = doneButton;
        Intrinsics.checkNotNull(animatedView);
        animatedView.setAnimation(fadeIn);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Window features must be requested before setContentView, which runs further down once
        // every required view has been found.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Inflated with no parent and not attached; setContentView later makes this root the
        // activity content.
        View viewInflate = getLayoutInflater().inflate(R.layout.activity_onboarding, null, false);
        // missingId moves to the next ID before each lookup, so the thrown message names the first
        // absent view: if buttonDone is found but buttonSkip is not, the checks stop with
        // missingId at R.id.buttonSkip.
        int missingId = R.id.buttonDone;
        TextView doneView = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.buttonDone);
        if (doneView != null) {
            missingId = R.id.buttonSkip;
            TextView skipView = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.buttonSkip);
            if (skipView != null) {
                missingId = R.id.slideViewPager;
                ViewPager pager = (ViewPager) ViewBindings.findChildViewById(viewInflate, R.id.slideViewPager);
                if (pager != null) {
                    missingId = R.id.tabDots;
                    TabLayout dots = (TabLayout) ViewBindings.findChildViewById(viewInflate, R.id.tabDots);
                    if (dots != null) {
                        // The layout root must be a ConstraintLayout; any other root type fails
                        // this cast with ClassCastException.
                        ConstraintLayout constraintLayout = (ConstraintLayout) viewInflate;
                        this.binding = new NavCardBinding(constraintLayout, doneView, skipView, pager, dots, 1);
                        setContentView(constraintLayout);
                        // Both the singleton and its SharedPreferences are created lazily. The
                        // file is opened in private mode only when no earlier instance has set
                        // it.
                        if (AppPreferences.instance == null || AppPreferences.preferences == null) {
                            AppPreferences appPreferences = new AppPreferences(17);
                            if (AppPreferences.preferences == null) {
                                AppPreferences.preferences = getSharedPreferences(getString(R.string.app_preference_name), MODE_PRIVATE);
                            }
                            AppPreferences.instance = appPreferences;
                        }
                        AppPreferences currentPreferences = AppPreferences.instance;
                        Intrinsics.checkNotNull(currentPreferences);
                        prefHelper = currentPreferences;
                        SharedPreferences preferences = AppPreferences.preferences;
                        Intrinsics.checkNotNull(preferences);
                        // An absent key reads as true, so the ad setup runs until the flag is
                        // stored as false.
                        if (preferences.getBoolean("isShowOnBoardingAd", true)) {
                            if (InterstitialAdManager.instance == null) {
                                // A new manager starts its counter at 1, but the block below
                                // replaces that with the stored value.
                                InterstitialAdManager manager = new InterstitialAdManager();
                                manager.adCounter = 1;
                                InterstitialAdManager.instance = manager;
                            }
                            InterstitialAdManager adManager = InterstitialAdManager.instance;
                            if (adManager != null) {
                                if (prefHelper == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("prefHelper");
                                    throw null;
                                }
                                SharedPreferences adPreferences = AppPreferences.preferences;
                                Intrinsics.checkNotNull(adPreferences);
                                // Reads the stored counter, or 2 when nothing is stored; this
                                // overwrites the counter of an already existing manager too, not
                                // only a new one.
                                adManager.adCounter = adPreferences.getInt("setAdCounter", 2);
                            }
                        }
                        NavCardBinding binding = this.binding;
                        Intrinsics.checkNotNull(binding);
                        this.skipButton = (TextView) binding.firstView;
                        NavCardBinding doneBinding = this.binding;
                        Intrinsics.checkNotNull(doneBinding);
                        this.doneButton = doneBinding.titleText;
                        NavCardBinding tabBinding = this.binding;
                        Intrinsics.checkNotNull(tabBinding);
                        this.tabLayout = (TabLayout) tabBinding.thirdView;
                        // The four slides are added in display order, and this same list instance
                        // goes to both the pager adapter and the tab listener, so their positions
                        // line up.
                        ArrayList slides = new ArrayList<>();
                        String title0 = getString(R.string.onboarding_1_title);
                        Intrinsics.checkNotNullExpressionValue(title0, "getString(...)");
                        String description0 = getString(R.string.onboarding_1_text);
                        Intrinsics.checkNotNullExpressionValue(description0, "getString(...)");
                        slides.add(new OnboardingSlide(R.drawable.onboarding_img_0, title0, description0));
                        String title1 = getString(R.string.onboarding_2_title);
                        Intrinsics.checkNotNullExpressionValue(title1, "getString(...)");
                        String description1 = getString(R.string.onboarding_2_text);
                        Intrinsics.checkNotNullExpressionValue(description1, "getString(...)");
                        slides.add(new OnboardingSlide(R.drawable.onboarding_img_1, title1, description1));
                        String title2 = getString(R.string.onboarding_3_title);
                        Intrinsics.checkNotNullExpressionValue(title2, "getString(...)");
                        String description2 = getString(R.string.onboarding_3_text);
                        Intrinsics.checkNotNullExpressionValue(description2, "getString(...)");
                        slides.add(new OnboardingSlide(R.drawable.onboarding_img_2, title2, description2));
                        String title3 = getString(R.string.onboarding_4_title);
                        Intrinsics.checkNotNullExpressionValue(title3, "getString(...)");
                        String description3 = getString(R.string.onboarding_4_text);
                        Intrinsics.checkNotNullExpressionValue(description3, "getString(...)");
                        slides.add(new OnboardingSlide(R.drawable.onboarding_img_3, title3, description3));
                        NavCardBinding pagerBinding = this.binding;
                        Intrinsics.checkNotNull(pagerBinding);
                        this.viewPager = (ViewPager) pagerBinding.secondView;
                        // The adapter receives the activity and slides by direct field writes, so
                        // both are set before the adapter is attached to the pager.
                        OnboardingPagerAdapter onboardingPagerAdapter = new OnboardingPagerAdapter();
                        onboardingPagerAdapter.activity = this;
                        onboardingPagerAdapter.slides = slides;
                        this.pagerAdapter = onboardingPagerAdapter;
                        ViewPager currentPager = this.viewPager;
                        if (currentPager != null) {
                            currentPager.setAdapter(onboardingPagerAdapter);
                        }
                        // setupWithViewPager builds one tab per adapter page, so the adapter is
                        // attached first; with the four slides this gives four dots.
                        TabLayout setupTabs = this.tabLayout;
                        if (setupTabs != null) {
                            setupTabs.setupWithViewPager(this.viewPager);
                        }
                        TabLayout backgroundTabs = this.tabLayout;
                        if (backgroundTabs != null) {
                            backgroundTabs.setBackground(ContextCompat.getDrawable(this, R.drawable.tab_dots_background));
                        }
                        TextView skipTarget = this.skipButton;
                        if (skipTarget != null) {
                            // Skip and done use the same listener class, told apart only by the
                            // second argument: 0 here and 1 for the done button.
                            skipTarget.setOnClickListener(new OnboardingClickListener(this, 0));
                        }
                        TabLayout listenerTabs = this.tabLayout;
                        if (listenerTabs != null) {
                            OnboardingPageChangeListener onboardingPageChangeListener = new OnboardingPageChangeListener(slides, this);
                            // TabLayout skips a listener that is already registered, so it never
                            // runs twice per tab change.
                            listenerTabs.addOnTabSelectedListener(onboardingPageChangeListener);
                        }
                        TextView doneTarget = this.doneButton;
                        if (doneTarget != null) {
                            doneTarget.setOnClickListener(new OnboardingClickListener(this, 1));
                        }
                        return;
                    }
                }
            }
        }
        // Reached only when a lookup above returns null; getResourceName turns the recorded ID
        // into its package:type/name form for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Releases the view hierarchy; any later checkNotNull on binding would throw.
        binding = null;
    }
}
