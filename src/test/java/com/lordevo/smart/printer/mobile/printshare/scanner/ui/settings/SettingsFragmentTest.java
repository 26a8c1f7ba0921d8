/*
 * Robolectric tests that drive MainActivity to the settings screen through its bottom navigation,
 * tap each row, and check either the Intent the tap starts or the language it applies. tap clicks
 * a view, drains the main looper so click handlers and fragment transactions finish, then takes
 * the next started activity from the shadow. text reads a TextView's current label. Picking a
 * language recreates the activity, so after every pick the field main must be read again from the
 * controller, which pickLanguage does. Each test ends by pausing, stopping and destroying its
 * controller.
 */
package com.lordevo.smart.printer.mobile.printshare.scanner.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.widget.TextView;
import com.lordevo.smart.printer.mobile.printshare.scanner.MainActivity;
import com.lordevo.smart.printer.mobile.printshare.scanner.R;
import com.lordevo.smart.printer.mobile.printshare.scanner.activities.ReportIssueActivity;
import com.lordevo.smart.printer.mobile.printshare.scanner.activities.helpcenter.AboutActivity;
import com.zeugmasolutions.localehelper.LocaleHelper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingsFragmentTest {
    /**
     * The activity under test; replaced after each language pick because the old instance is torn
     * down by recreation.
     */
    private MainActivity main;

    private Intent tap(int id) {
        main.findViewById(id).performClick();
        // Click handling, navigation and dialog work are posted to the main looper; without
        // draining it, the started intent or new fragment may not exist yet.
        shadowOf(Looper.getMainLooper()).idle();
        // getNextStartedActivity removes the intent from the shadow's queue and gives null if
        // nothing was started, so a row that starts nothing makes the caller's getComponent or
        // getAction throw.
        return shadowOf(main).getNextStartedActivity();
    }

    private String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    /** Settings → Language → the given item; the screen is recreated, and main is the new one. */
    private void pickLanguage(ActivityController<MainActivity> controller, int item) {
        tap(R.id.navigation_settings);
        tap(R.id.tvLanguage);
        // The language dialog is a list AlertDialog; clickOnItem picks by position, so the item
        // index decides the language.
        shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).clickOnItem(item);
        shadowOf(Looper.getMainLooper()).idle();
        main = controller.get();
    }

    @Test public void eachRowOpensItsPage() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        tap(R.id.navigation_settings);
        // The activity's primary navigation fragment hosts the navigation graph, and its child
        // manager's primary fragment is the destination now shown, which must be SettingsFragment
        // after tapping the settings tab.
        assertTrue(main.getSupportFragmentManager().getPrimaryNavigationFragment().getChildFragmentManager()
                .getPrimaryNavigationFragment() instanceof SettingsFragment);

        assertEquals(ReportIssueActivity.class.getName(), tap(R.id.tvFeedback).getComponent().getClassName());
        assertEquals(Settings.ACTION_PRINT_SETTINGS, tap(R.id.tvSettings).getAction());
        assertEquals(AboutActivity.class.getName(), tap(R.id.tvAbout).getComponent().getClassName());
        Intent policy = tap(R.id.tvPrivacyPolicy);
        assertEquals(Intent.ACTION_VIEW, policy.getAction());
        assertEquals(main.getString(R.string.privacy_policy_url), policy.getDataString());
        assertEquals(Settings.ACTION_DISPLAY_SETTINGS, tap(R.id.tvFontStyle).getAction());
        // The share row's started intent is a chooser, with the actual send intent carried inside
        // EXTRA_INTENT, as Intent.createChooser builds it.
        Intent share = tap(R.id.tvShareApp).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The shared text must end with the store query for this app, for example "?id=" followed
        // by main.getPackageName().
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("?id=" + main.getPackageName()));

        tap(R.id.tvLanguage);
        AlertDialog languages = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // Item 1 is Spanish, as the "es" check below shows; item 0 is English, as
        // pickedLanguageShowsOnSettingsAndHome relies on.
        shadowOf(languages).clickOnItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        // LocaleHelper keeps the chosen locale, so it can be read back from the context even
        // though main is not re-read here.
        assertEquals("es", LocaleHelper.INSTANCE.getLocale(main).getLanguage());
        controller.pause().stop().destroy();
    }

    @Test public void pickedLanguageShowsOnSettingsAndHome() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        pickLanguage(controller, 1);
        // The recreated activity reloads its strings, so the settings label is already in Spanish.
        assertEquals("Idioma", text(R.id.tvLanguage));
        tap(R.id.navigation_home);
        // The home screen also shows the new language, proving the change is not limited to the
        // settings fragment.
        assertEquals("Cómo imprimir", text(R.id.home_print_info));

        // Picking item 0 afterwards switches back to English, so the language change can be undone
        // and the screens follow it both ways.
        pickLanguage(controller, 0);
        assertEquals("Language", text(R.id.tvLanguage));
        tap(R.id.navigation_home);
        assertEquals("How to print", text(R.id.home_print_info));
        controller.pause().stop().destroy();
    }
}
