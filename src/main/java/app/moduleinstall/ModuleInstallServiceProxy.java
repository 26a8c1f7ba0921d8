/*
 * Wraps a remote module install binder by passing its binder, descriptor and code unchanged to
 * BaseProxy.
 */
package app.moduleinstall;

import android.os.IBinder;

import com.google.android.gms.internal.ads.BaseProxy;

public final class ModuleInstallServiceProxy extends BaseProxy {
    public ModuleInstallServiceProxy(IBinder iBinder, String descriptor, int code) {
        super(iBinder, descriptor, code);
    }
}
