/*
 * Runs one of two deferred actions chosen by kind. Kind 9 casts target to Application and value to
 * a lifecycle callback. Every other kind casts them to a sign-in responder and a result envelope.
 */
package com.google.android.gms.internal.ads;

import android.app.Application;

import app.signin.ResultEnvelope;

import callbacks.SignInResponder;

/**
 * Kind 13: hands a sign-in result to the responder. Kind 9 (DispatchRunnable's recreate): takes the
 * recreate lifecycle check off the application again.
 */
public final class DeferredCall implements Runnable {
    public final Object target;
    public final Object value;
    public final int kind;
    public final boolean flag;

    public DeferredCall(Object target, Object value, int kind, boolean flag) {
        this.target = target;
        this.value = value;
        this.kind = kind;
        this.flag = flag;
    }

    public DeferredCall(Object target, int kind, Object value) {
        // Takes kind before value, unlike the main constructor, and sets flag to false.
        this(target, value, kind, false);
    }

    @Override
    public void run() {
        if (kind == 9) {
            ((Application) target).unregisterActivityLifecycleCallbacks((Application.ActivityLifecycleCallbacks) value);
            return;
        }
        ((SignInResponder) target).onSignInComplete((ResultEnvelope) value);
    }
}
