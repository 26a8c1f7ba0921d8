// Stand-in for AndroidX ProfileInstaller's async handler helper (private in the library); members called only.
package F0;

import android.os.Handler;
import android.os.Looper;

public class i {
    public static Handler a(Looper looper) {
        // This gives a plain Handler, not one made by Handler.createAsync as in ProfileInstaller.
        return new Handler(looper);
    }
}
