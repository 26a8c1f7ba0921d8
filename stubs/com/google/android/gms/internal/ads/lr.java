// Stand-in for an internal type of Google Mobile Ads (com.google.android.gms:play-services-ads, not served here): platform facts; a is the SDK level.
package com.google.android.gms.internal.ads;

import android.os.Build;

public final class lr {
    public static final int a = Build.VERSION.SDK_INT;
}
