// Stand-in for an AndroidX Activity internal (an activity result: code and data, obfuscated name).
package e;

import android.content.Intent;

public class a_2 {
    public int x;
    public Intent y;
}
