// Stand-in for an internal type of the measurement SDK (com.google.android.gms:play-services-measurement, not served here):
// a pair of values.
package com.google.android.gms.internal.measurement;

public class S1_2 {
    public final Object x;
    public final Object y;

    public S1_2(Object x, Object y) {
        this.x = x;
        this.y = y;
    }
}
