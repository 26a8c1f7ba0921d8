// Stand-in for Firebase's custom thread factory (CustomThreadFactory, package-private in firebase-common); members called only.
package u4;

import android.os.StrictMode;

public class a_2 {
    public int E;
    public StrictMode.ThreadPolicy F;
}
