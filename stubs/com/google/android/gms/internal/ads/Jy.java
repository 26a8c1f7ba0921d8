// Stand-in for the runnable that unregisters AndroidX Core's recreate callbacks (library internal); members called only.
package com.google.android.gms.internal.ads;

import android.app.Application;

public class Jy implements Runnable {
    public Jy(Application application, int kind, Object callbacks) {
    }

    public void run() {
    }
}
