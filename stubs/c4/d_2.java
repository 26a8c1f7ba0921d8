// Stand-in for Material's internal clear-text end-icon delegate (com.google.android.material.textfield), which ClickHandler case 8 reaches.
package c4;

import android.widget.EditText;

public class d_2 {
    public EditText i;

    /** Refreshes the end icon's state; the stand-in has no icon. */
    public void q() {
    }
}
