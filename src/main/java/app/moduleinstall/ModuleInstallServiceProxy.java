package app.moduleinstall;

import android.os.IBinder;

import com.google.android.gms.internal.ads.A5_2;

/**
 * Binder proxy for the install service. It adds nothing to its base class.
 */
public final class ModuleInstallServiceProxy extends A5_2 {
    public ModuleInstallServiceProxy(IBinder iBinder, String descriptor, int code) {
        super(iBinder, descriptor, code);
    }
}
