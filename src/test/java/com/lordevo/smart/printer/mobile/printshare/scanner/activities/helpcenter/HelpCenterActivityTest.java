/*
 * Robolectric tests that drive the help screens by clicking views and reading the intents each
 * click queued. open builds an activity and runs it to resumed; tap clicks one view and reports
 * the activity class that click started, if any. The menu test walks every entry in turn. The
 * contact test first runs with no mail app and expects a toast, then registers a fake composer in
 * the shadow package manager and inspects the mail intent. The last test loops over parallel
 * arrays of screens and title strings.
 */
package com.lordevo.smart.printer.mobile.printshare.scanner.activities.helpcenter;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.ViewGroup;
import android.widget.TextView;
import com.lordevo.smart.printer.mobile.printshare.scanner.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HelpCenterActivityTest {
    /**
     * setup() takes the activity through create, start, resume and making it visible, so its views
     * are laid out and clickable before any test touches them.
     */
    private static <T extends Activity> T open(Class<T> cls) {
        return Robolectric.buildActivity(cls).setup().get();
    }

    /**
     * getNextStartedActivity removes the intent it returns, so each call sees only what this click
     * started. A click that starts nothing gives null, such as the back button, which finishes the
     * screen instead.
     */
    private static Class<?> tap(Activity a, int id) {
        a.findViewById(id).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        return next == null ? null : shadowOf(next).getIntentClass();
    }

    @Test public void menuOpensEachHelpScreenAndBackCloses() {
        HelpCenterActivity help = open(HelpCenterActivity.class);
        // Each tap pops exactly one intent, so the four checks must stay in the same order as the
        // clicks.
        assertEquals(ReadBeforeStartActivity.class, tap(help, R.id.help_read_before_start));
        assertEquals(HowToUseActivity.class, tap(help, R.id.help_how_to_use));
        assertEquals(AboutActivity.class, tap(help, R.id.help_about));
        assertEquals(FAQsActivity.class, tap(help, R.id.help_faqs));
        assertFalse(help.isFinishing());
        tap(help, R.id.back_button);
        assertTrue(help.isFinishing());
    }

    @Test public void contactWritesSupportMailOrSaysNoMailApp() {
        HelpCenterActivity help = open(HelpCenterActivity.class);
        // With no activity that answers a mailto SENDTO, the click starts nothing and the screen
        // shows the no_email_app toast instead.
        assertNull(tap(help, R.id.help_contact));
        assertEquals(help.getString(R.string.no_email_app), ShadowToast.getTextOfLatestToast());

        // Resolution needs the action, the mailto scheme and the DEFAULT category all to match;
        // without the category the fake composer would not be found.
        IntentFilter mail = new IntentFilter(Intent.ACTION_SENDTO);
        mail.addDataScheme("mailto");
        mail.addCategory(Intent.CATEGORY_DEFAULT);
        ComponentName app = new ComponentName("mail.app", "mail.app.Compose");
        // The component has to exist in the package manager before an intent filter can be
        // attached to it.
        shadowOf(help.getPackageManager()).addActivityIfNotPresent(app);
        shadowOf(help.getPackageManager()).addIntentFilterForActivity(app, mail);
        help.findViewById(R.id.help_contact).performClick();
        Intent sent = shadowOf(help).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sent.getAction());
        // The data is the bare scheme; the recipient travels in EXTRA_EMAIL as a one-element
        // array.
        assertEquals("mailto:", sent.getDataString());
        assertArrayEquals(new String[]{help.getString(R.string.app_feedback_email)}, sent.getStringArrayExtra(Intent.EXTRA_EMAIL));
        // The subject is the app_preference_name string, one space, then feedback_subject.
        assertEquals(help.getString(R.string.app_preference_name) + " " + help.getString(R.string.feedback_subject),
                sent.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    @Test public void staticScreensShowTheirTextAndCloseByIconOrBackKey() {
        // screens and titles are parallel: entry i of one belongs to entry i of the other, so a
        // new screen needs a matching title at the same index.
        Class<?>[] screens = {AboutActivity.class, FAQsActivity.class, HowToUseActivity.class, ReadBeforeStartActivity.class};
        int[] titles = {R.string.about, R.string.faqs, R.string.how_to_use, R.string.read_before_start};
        for (int i = 0; i < screens.length; i++) {
            // The cast is needed because open requires a Class whose type parameter extends
            // Activity.
            @SuppressWarnings("unchecked") Activity byIcon = open((Class<Activity>) screens[i]);
            assertEquals(byIcon.getString(titles[i]), ((TextView) byIcon.findViewById(R.id.toolbar_title)).getText().toString());
            // the back icon is the first clickable view of the top bar
            ((ViewGroup) byIcon.findViewById(R.id.toolbar_title).getParent()).getChildAt(0).performClick();
            // The message names the screen, so a failure shows which of the four did not close.
            assertTrue(screens[i].getSimpleName(), byIcon.isFinishing());
            // A second instance is needed because the first one is already finishing.
            @SuppressWarnings("unchecked") Activity byKey = open((Class<Activity>) screens[i]);
            ((androidx.activity.ComponentActivity) byKey).getOnBackPressedDispatcher().onBackPressed();
            assertTrue(byKey.isFinishing());
        }
    }
}
