// Stand-in for a UMP consent SDK internal (its preferences), reached by TaskRunnable kind 6.
package q3;

import android.content.SharedPreferences;

public class f_2 {
    public SharedPreferences b;
}
