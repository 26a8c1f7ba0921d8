/*
 * Exercises the form in ReportIssueActivity: send types a message, taps submit and returns the
 * intent started, or null when none was. Blank input must only raise a toast, and a message with
 * no mail app must raise a different toast. Once a mailto handler is registered, the message must
 * go out as a SENDTO intent with address, subject and body filled in.
 */
package com.lordevo.smart.printer.mobile.printshare.scanner.activities;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.widget.EditText;
import com.lordevo.smart.printer.mobile.printshare.scanner.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ReportIssueActivityTest {
    /**
     * JUnit makes a new test instance per method, so each test gets its own freshly set-up
     * activity.
     */
    private final ReportIssueActivity report = Robolectric.buildActivity(ReportIssueActivity.class).setup().get();

    private Intent send(String message) {
        ((EditText) report.findViewById(R.id.report_message)).setText(message);
        report.findViewById(R.id.report_submit).performClick();
        return shadowOf(report).getNextStartedActivity();
    }

    @Test public void blankMessageAsksForOneAndSendsNothing() {
        assertNull(send(""));
        assertEquals(report.getString(R.string.please_enter_your_message), ShadowToast.getTextOfLatestToast());
        // Clearing the toast record means the next check can pass only on a toast raised by the
        // whitespace-only message.
        ShadowToast.reset();
        assertNull(send(" \n "));
        assertEquals(report.getString(R.string.please_enter_your_message), ShadowToast.getTextOfLatestToast());
    }

    @Test public void messageGoesOutByMailOrSaysNoMailApp() {
        // The package manager starts with no activity for mailto, so the first send finds no
        // handler.
        assertNull(send("Paper jam"));
        assertEquals(report.getString(R.string.email_client_not_found), ShadowToast.getTextOfLatestToast());

        IntentFilter mail = new IntentFilter(Intent.ACTION_SENDTO);
        mail.addDataScheme("mailto");
        mail.addCategory(Intent.CATEGORY_DEFAULT);
        ComponentName app = new ComponentName("mail.app", "mail.app.Compose");
        shadowOf(report.getPackageManager()).addActivityIfNotPresent(app);
        // A SENDTO filter on the mailto scheme in the default category lets the mail intent
        // resolve to this compose activity.
        shadowOf(report.getPackageManager()).addIntentFilterForActivity(app, mail);
        Intent sent = send("Paper jam");
        assertEquals(Intent.ACTION_SENDTO, sent.getAction());
        assertArrayEquals(new String[]{report.getString(R.string.email_feedback)}, sent.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals(report.getString(R.string.subject) + " " + report.getString(R.string.reporting_an_issue),
                sent.getStringExtra(Intent.EXTRA_SUBJECT));
        // Only the end of the body is fixed: the message follows a space and a line break and ends
        // with a newline.
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).endsWith(" \nPaper jam\n"));
    }

    @Test public void closeIconCloses() {
        report.findViewById(R.id.back_button).performClick();
        assertTrue(report.isFinishing());
    }
}
