// Stand-in for a Material time picker internal (obfuscated, not public in the library); members called only.
package com.google.android.material.timepicker;

public class e_2 {
    public void m() {
    }
}
