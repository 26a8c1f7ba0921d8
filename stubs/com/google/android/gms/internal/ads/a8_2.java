// Stand-in for a Google Mobile Ads SDK internal flag (background loading allowed): off here.
package com.google.android.gms.internal.ads;

public final class a8_2 {
    public static final a8_2 c = new a8_2();

    public Object q() {
        return Boolean.FALSE;
    }
}
