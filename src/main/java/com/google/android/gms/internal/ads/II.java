/*
 * Holds a Handler and a JI listener, both final and set once by the constructor.
 */
package com.google.android.gms.internal.ads;

import android.os.Handler;

public final class II {
    public final Handler a;
    public final JI b;

    public II(Handler handler, JI eventListener) {
        this.a = handler;
        this.b = eventListener;
    }
}
