// Stand-in for Material's dropdown end-icon delegate (package-private in the library); members called only.
package app.textfield;

import android.widget.AutoCompleteTextView;

public class PopupController {
    public AutoCompleteTextView textView;
    public boolean popupShowing;

    public void updateIcon(boolean showing) {
    }
}
