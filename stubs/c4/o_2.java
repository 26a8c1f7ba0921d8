// Stand-in for Material's internal end-icon delegate base (com.google.android.material.textfield), whose icon view CardAnimationListener case 1 fades.
package c4;

import android.view.View;

public class o_2 {
    /** The end icon; the stand-in has none until a delegate is given one. */
    public View d;
}
