/*
 * Client-side binder proxy that passes its binder, interface name and version unchanged to
 * BaseProxy.
 */
package app.signin;

import android.os.IBinder;

import com.google.android.gms.internal.ads.BaseProxy;

public final class SignInProxy extends BaseProxy {
    public SignInProxy(IBinder binder, String name, int version) {
        super(binder, name, version);
    }
}
