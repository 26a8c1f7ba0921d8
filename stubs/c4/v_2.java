// Stand-in for Material's internal password-toggle end-icon delegate (com.google.android.material.textfield), which ClickHandler case 10 reaches.
package c4;

import android.widget.EditText;

public class v_2 {
    public EditText f;

    /** Refreshes the end icon's state; the stand-in has no icon. */
    public void q() {
    }
}
