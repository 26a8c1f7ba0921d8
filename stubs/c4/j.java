// Stand-in for Material's internal dropdown-menu end-icon delegate (com.google.android.material.textfield), which ClickHandler case 9 reaches.
package c4;

public class j extends o_2 {
    /** Shows or hides the dropdown; the stand-in has none. */
    public void u() {
    }
}
