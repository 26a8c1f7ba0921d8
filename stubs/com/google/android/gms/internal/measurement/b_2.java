// Stand-in for a Play services internal pair holder (not served here, obfuscated name); the fields the code reads.
package com.google.android.gms.internal.measurement;

public class b_2 {
    public Object x;
    public Object y;
}
