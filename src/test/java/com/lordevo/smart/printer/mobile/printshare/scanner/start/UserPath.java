/*
 * Drives the app the way a user would inside Robolectric. start resolves the manifest's launcher
 * activity and opens it, tap clicks a view found by its id name, and both then hand over to
 * follow. follow advances the main looper in steps and opens each app activity that gets started.
 * It stops when nothing new starts or when an intent leaves the app. The activity opened most
 * recently is kept in current, which tap needs, so start must be called before tap.
 */
package com.lordevo.smart.printer.mobile.printshare.scanner.start;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.time.Duration;
import java.util.List;
import java.util.function.Consumer;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** The host's part of a start: launches the launcher activity, lets time pass as for a user, follows each activity started. */
public final class UserPath {
    /**
     * Called once for each settled screen with the activity being shown. StartRun uses it to take
     * screenshots, and StartTest passes one that does nothing.
     */
    private final Consumer<Activity> onScreen;
    /**
     * open replaces this each time it builds an activity. Earlier activities are not paused or
     * destroyed.
     */
    private Activity current;

    public UserPath(Consumer<Activity> onScreen) {
        this.onScreen = onScreen;
    }

    public Activity current() {
        return current;
    }

    public Activity start() throws Exception {
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(pkg);
        // If several activities match, the first one in the list is used.
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0);
        if (found.isEmpty()) throw new AssertionError("no launcher activity in the manifest");
        // Android keeps the network state as a sticky broadcast, handed to each receiver that registers for it
        RuntimeEnvironment.getApplication().sendStickyBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // Copies the launcher intent and sets its component so that open can load the class by
        // name.
        open(new Intent(main).setClassName(pkg, found.get(0).activityInfo.name));
        return follow();
    }

    public Activity tap(String idName) throws Exception {
        // getIdentifier returns 0 for an unknown name. That case skips findViewById so the
        // assertion message can name the missing id.
        int id = current.getResources().getIdentifier(idName, "id", current.getPackageName());
        View v = id == 0 ? null : current.findViewById(id);
        if (v == null) throw new AssertionError("no view " + idName + " on " + current.getClass().getSimpleName());
        // performClick reports whether a click listener ran, so the log also shows taps that did
        // nothing.
        System.out.println("[start] tap " + idName + ": " + v.performClick());
        return follow();
    }

    /** Lets time pass as for a user; opens each app activity that is started; shows the screen where it settles. */
    private Activity follow() throws Exception {
        // Allows at most 20 hand-offs per call, so screens that keep starting each other cannot
        // loop forever. Each outer pass advances 30 × 500 ms = 15 seconds of looper time before it
        // checks for a started activity.
        for (int i = 0; i < 20; i++) {
            for (int s = 0; s < 30; s++) {
                Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
                // The short real-time sleep gives background threads a chance to post their
                // results to the main looper.
                Thread.sleep(10);
            }
            // Reading from the application's shadow catches starts made by any activity, not only
            // by current.
            Intent next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next == null) break;
            // An intent with no component is implicit, such as a share or browser intent, so it
            // cannot be built here as an app class.
            if (next.getComponent() == null) {
                System.out.println("[start] leaves the app: " + next);
                break;
            }
            open(next);
        }
        StringBuilder texts = new StringBuilder();
        collect(current.getWindow().getDecorView(), texts);
        System.out.println("[start] " + current.getClass().getSimpleName() + " shows:" + texts);
        onScreen.accept(current);
        return current;
    }

    @SuppressWarnings("unchecked")
    private void open(Intent intent) throws Exception {
        // Loads the class from the component name. A class that is not on the test classpath makes
        // this throw.
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        current = Robolectric.buildActivity(cls, intent).setup().get();
    }


    private static void collect(View v, StringBuilder out) {
        // Views that are hidden or gone are skipped along with everything inside them, so the log
        // lists only what a user would see.
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.append(" [").append(((TextView) v).getText()).append(']');
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
    }
}
