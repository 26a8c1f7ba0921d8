// Stand-in for an AndroidX Fragment internal (a fragment told of an activity result, obfuscated name).
package n0;

import android.content.Intent;

public class s_2 {
    public void L(int requestCode, int resultCode, Intent data) {
    }
}
