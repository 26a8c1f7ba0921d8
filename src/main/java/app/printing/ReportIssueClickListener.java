/*
 * Click listener for the report-issue screen whose action is chosen by caseId: 0 sends the report
 * and any other value finishes the activity. Sending reads the message field through the
 * activity's binding and rejects blank text with a toast. Otherwise it builds a SENDTO mailto
 * intent whose text is a header of date, manufacturer and model followed by the message. The
 * intent is launched through the activity's launcher only when some activity resolves it. A
 * failure while building or launching shows a toast instead.
 */
package app.printing;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.Editable;
import android.view.View;

import app.media.AppUtilsKt;

import com.lordevo.smart.printer.mobile.printshare.scanner.R;
import com.lordevo.smart.printer.mobile.printshare.scanner.activities.ReportIssueActivity;
import app.binding.ReportIssueBinding;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.widget.AppCompatEditText;

import java.util.Date;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.CharsKt;
import kotlin.text.StringsKt;

/**
 * Click handler of the report issue screen: 0 (submit) sends the report, anything else (close) closes the screen.
 */
public final class ReportIssueClickListener implements View.OnClickListener {
    /**
     * Only the value 0 has its own branch; every other value closes the screen.
     */
    public final int caseId;
    public final ReportIssueActivity activity;

    public ReportIssueClickListener(ReportIssueActivity activity, int caseId) {
        this.caseId = caseId;
        this.activity = activity;
    }

    /**
     * Sends the issue report by e-mail, or closes the screen.
     */
    @Override
    public final void onClick(View v) {
        switch (this.caseId) {
            case 0:
                ReportIssueClickListener.sendReport(this.activity);
                return;
            default:
                ReportIssueClickListener.closeScreen(this.activity);
        }
    }

    private static void sendReport(ReportIssueActivity activity) {
        ReportIssueBinding reportBinding = (ReportIssueBinding) activity.binding;
        AppCompatEditText messageInput;
        Editable text;
        if (reportBinding != null && (messageInput = reportBinding.messageInput) != null) {
            text = messageInput.getText();
        } else {
            text = null;
        }

        String message = String.valueOf(text);
        // isBlank is true for empty text and for text made only of whitespace, so both cases show
        // the please-enter toast.
        if (StringsKt.isBlank(message)) {
            String string = activity.getString(R.string.please_enter_your_message);
            AppUtilsKt.showToast(activity, string);
        } else {
            // Sends at most once: at the first character where CharsKt.isWhitespace is false. If every character
            // passes CharsKt.isWhitespace, the same toast as an empty message is shown.
            for (int index = 0; index < message.length(); ++index) {
                char character = message.charAt(index);
                if (!CharsKt.isWhitespace(character)) {
                    StringBuilder sb = new StringBuilder();
                    // The header is the Date's toString, then Build.MANUFACTURER, then
                    // Build.MODEL, each followed by a newline.
                    String deviceInfo = sb.append(new Date(System.currentTimeMillis()).toString()).append("\n").append(Build.MANUFACTURER).append("\n").append(Build.MODEL).append("\n").toString();
                    // Example: for the message "Hi", the body is the header followed by " \nHi\n".
                    String formattedMessage = Intrinsics.stringPlus(deviceInfo, " \n" + message + "\n");

                    try {
                        Intent sendIntent = new Intent("android.intent.action.SENDTO");
                        // ACTION_SENDTO with mailto: data matches only apps that handle mailto
                        // links; the recipient comes from EXTRA_EMAIL.
                        sendIntent.setData(Uri.parse("mailto:"));
                        sendIntent.putExtra("android.intent.extra.EMAIL", new String[]{activity.getResources().getString(R.string.email_feedback)});
                        StringBuilder subjectBuilder = new StringBuilder();
                        // The subject is the subject string, a space, then the reporting-an-issue
                        // string.
                        String subject = subjectBuilder.append(activity.getResources().getString(R.string.subject)).append(" ").append(activity.getString(R.string.reporting_an_issue)).toString();
                        sendIntent.putExtra("android.intent.extra.SUBJECT", subject);
                        sendIntent.putExtra("android.intent.extra.TEXT", formattedMessage);
                        // resolveActivity returns null when no app handles the intent, and then
                        // the not-found toast is shown instead of launching.
                        if (sendIntent.resolveActivity(activity.getPackageManager()) != null) {
                            ActivityResultLauncher launcher = activity.launcher;
                            // If launcher is null, nothing is launched and no toast is shown.
                            if (launcher != null) {
                                launcher.launch(sendIntent);
                            }
                        } else {
                            String string2 = activity.getString(R.string.email_client_not_found);
                            AppUtilsKt.showToast(activity, string2);
                        }
                    } catch (Exception exception) {
                        String string3 = activity.getString(R.string.failed_to_send_email);
                        AppUtilsKt.showToast(activity, string3);
                    }

                    // Returns after the first send attempt, so the trailing toast below is not
                    // reached.
                    return;
                }
            }

            String string4 = activity.getString(R.string.please_enter_your_message);
            AppUtilsKt.showToast(activity, string4);
        }

    }

    private static void closeScreen(ReportIssueActivity activity) {
        // Finishing closes the screen without setting any result.
        activity.finish();
    }
}
