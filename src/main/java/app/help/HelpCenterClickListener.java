/*
 * Click handler for HelpCenterActivity whose action code, fixed at construction, chooses what a
 * click does. Codes 0 to 4 close the activity or open one of four help screens with explicit
 * intents. Any other code builds a SENDTO mailto intent to the feedback address from string
 * resources, with a subject and body naming the app and device. That intent is launched through
 * the activity's emailLauncher when some app can handle it; otherwise, or on any exception, a
 * message is shown.
 */
package app.help;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;

import com.lordevo.smart.printer.mobile.printshare.scanner.activities.helpcenter.AboutActivity;
import com.lordevo.smart.printer.mobile.printshare.scanner.activities.helpcenter.FAQsActivity;
import com.lordevo.smart.printer.mobile.printshare.scanner.activities.helpcenter.HelpCenterActivity;
import com.lordevo.smart.printer.mobile.printshare.scanner.activities.helpcenter.HowToUseActivity;
import com.lordevo.smart.printer.mobile.printshare.scanner.activities.helpcenter.ReadBeforeStartActivity;

import app.media.AppUtilsKt;

import androidx.activity.result.ActivityResultLauncher;

import java.util.Locale;
import com.lordevo.smart.printer.mobile.printshare.scanner.R;

public final class HelpCenterClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; any value outside 0 to 4 falls through to the feedback email.
     */
    public final int action;
    public final HelpCenterActivity activity;

    public HelpCenterClickListener(HelpCenterActivity helpCenterActivity, int action) {
        this.action = action;
        this.activity = helpCenterActivity;
    }

    @Override
    public final void onClick(View view) {
        HelpCenterActivity helpCenterActivity = this.activity;
        switch (this.action) {
            case 0:
                helpCenterActivity.finish();
                return;
            case 1:
                helpCenterActivity.startActivity(new Intent(helpCenterActivity, ReadBeforeStartActivity.class));
                return;
            case 2:
                helpCenterActivity.startActivity(new Intent(helpCenterActivity, HowToUseActivity.class));
                return;
            case 3:
                helpCenterActivity.startActivity(new Intent(helpCenterActivity, AboutActivity.class));
                return;
            case 4:
                helpCenterActivity.startActivity(new Intent(helpCenterActivity, FAQsActivity.class));
                return;
            default:
                // Opens a mail app with the device manufacturer and model in the body
                try {
                    // Locale.ROOT keeps the upper-casing independent of the device language, for
                    // example avoiding the Turkish dotless-i mapping.
                    String manufacturer = Build.MANUFACTURER.toUpperCase(Locale.ROOT);
                    String deviceInfo = manufacturer + "\n" + Build.MODEL + "\n";
                    String body = helpCenterActivity.getString(R.string.app_preference_name) + "\n" + deviceInfo;
                    Intent intent = new Intent("android.intent.action.SENDTO");
                    // SENDTO with a mailto: URI targets email apps, while the address, subject and
                    // body travel as extras.
                    intent.setData(Uri.parse("mailto:"));
                    intent.putExtra("android.intent.extra.EMAIL",
                            new String[]{helpCenterActivity.getResources().getString(R.string.app_feedback_email)});
                    intent.putExtra("android.intent.extra.SUBJECT",
                            helpCenterActivity.getResources().getString(R.string.app_preference_name) + " "
                                    + helpCenterActivity.getString(R.string.feedback_subject));
                    intent.putExtra("android.intent.extra.TEXT", body);
                    // resolveActivity returns null when no installed app handles the intent, and
                    // that case is reported to the user instead of launching.
                    if (intent.resolveActivity(helpCenterActivity.getPackageManager()) != null) {
                        ActivityResultLauncher launcher = helpCenterActivity.emailLauncher;
                        // When emailLauncher is null, the click sends nothing and shows no
                        // message.
                        if (launcher != null) {
                            launcher.launch(intent);
                        }
                    } else {
                        AppUtilsKt.showMessage(helpCenterActivity, helpCenterActivity.getString(R.string.no_email_app));
                    }
                } catch (Exception exception) {
                    AppUtilsKt.showMessage(helpCenterActivity, helpCenterActivity.getString(R.string.something_went_wrong));
                }
                return;
        }
    }
}
