package com.google.android.gms.internal.ads;

import android.os.IBinder;
import android.os.IInterface;

/**
 * Calling side of a binder interface: holds the remote binder and the interface descriptor.
 */
public class A5_2 implements IInterface {
    public final IBinder remote;
    public final String descriptor;
    public final int kind;

    public A5_2(IBinder remote, String descriptor, int kind) {
        this.remote = remote;
        this.descriptor = descriptor;
        this.kind = kind;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
