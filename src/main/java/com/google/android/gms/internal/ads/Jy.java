package com.google.android.gms.internal.ads;

import app.signin.ResultEnvelope;

import callbacks.SignInResponder;

/**
 * Kind 13 (the only one built): hands a sign-in result to the responder.
 */
public final class Jy implements Runnable {
    public final Object target;
    public final Object value;
    public final int kind;
    public final boolean flag;

    public Jy(Object target, Object value, int kind, boolean flag) {
        this.target = target;
        this.value = value;
        this.kind = kind;
        this.flag = flag;
    }

    @Override
    public void run() {
        ((SignInResponder) target).onSignInComplete((ResultEnvelope) value);
    }
}
