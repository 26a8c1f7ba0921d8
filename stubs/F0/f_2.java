// Stand-in for AndroidX ProfileInstaller's background write task (private in the library); members called only.
package F0;

import android.content.Context;

public class f_2 implements Runnable {
    public f_2(Context context, int kind) {
    }

    /**
     * This does nothing here, whereas ProfileInstaller's task writes the profile.
     */
    public void run() {
    }
}
