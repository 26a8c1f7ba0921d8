// Stand-in for a UMP consent SDK internal (the failure hand-over), reached by TaskRunnable kind 6.
package com.google.android.gms.internal.ads;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

public final class oq implements Runnable {
    private final Object listener;
    private final Exception error;

    public oq(Object listener, int kind, Exception error) {
        this.listener = listener;
        this.error = error;
    }

    @Override
    public void run() {
        ((ConsentInformation.OnConsentInfoUpdateFailureListener) listener).onConsentInfoUpdateFailure(new FormError(1, error.getMessage()));
    }
}
