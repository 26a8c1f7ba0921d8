// Stand-in for a WorkManager internal (the foreground service dispatcher), reached by TaskRunnable kind 5.
package i1;

import android.content.Context;
import android.content.Intent;

public final class c_2 {
    /** The start-foreground intent; the stand-in has no foreground service, so it names none. */
    public static Intent b(Context context, String workSpecId, a1.g_2 info) {
        return new Intent("ACTION_START_FOREGROUND").putExtra("KEY_WORKSPEC_ID", workSpecId);
    }
}
