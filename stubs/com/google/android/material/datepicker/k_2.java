// Stand-in for Material's internal date-picker confirm step, which ClickHandler case 11 reaches.
package com.google.android.material.datepicker;

public class k_2 {
    /** Reads the picker's selection; the stand-in has none. */
    public Object u0() {
        return null;
    }
}
