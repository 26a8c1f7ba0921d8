/*
 * Subclasses supply a descriptor and a kind. onTransact screens each incoming call and returns
 * I2's result as the transaction's handled flag.
 */
package com.google.android.gms.internal.play_billing;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Receiving side of a binder interface named by its descriptor: each call of a subclass's own
 * codes goes to I2 once the caller's interface token has been checked.
 */
public abstract class BaseStub extends Binder implements IInterface {
    public final int kind;

    public BaseStub(String descriptor, int kind) {
        this.kind = kind;
        // Registering here lets queryLocalInterface return this object to callers in the same
        // process, and sets the descriptor that getInterfaceDescriptor hands to the token check.
        attachInterface(this, descriptor);
    }

    public abstract boolean I2(int code, Parcel data, Parcel reply) throws RemoteException;

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Codes above LAST_CALL_TRANSACTION are the framework's own transactions, such as the
        // interface and dump requests, and Binder answers them.
        if (code > LAST_CALL_TRANSACTION) {
            return super.onTransact(code, data, reply, flags);
        }
        // Throws SecurityException when the caller wrote a different interface token, so I2 only
        // reads parcels written for this descriptor.
        data.enforceInterface(getInterfaceDescriptor());
        return I2(code, data, reply);
    }
}
