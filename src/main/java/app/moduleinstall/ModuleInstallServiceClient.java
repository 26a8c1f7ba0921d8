/*
 * Connects to the module install service through GmsClient, supplying the values the base class
 * needs to connect: the service descriptor, the start action, the API features and a minimum APK
 * version. When a binder arrives, createServiceInterface wraps it in a ModuleInstallServiceProxy,
 * unless the binder already exposes one locally.
 */
package app.moduleinstall;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import app.binder.Features;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.GmsClient;
import com.google.android.gms.common.Feature;

public final class ModuleInstallServiceClient extends GmsClient {

    public ModuleInstallServiceClient(Context context, Looper looper, int id, ClientSettings clientSettings, ConnectionCallbacks connectionCallbacks, OnConnectionFailedListener connectionFailedListener) {
        super(context, looper, id, clientSettings, connectionCallbacks, connectionFailedListener);
    }

    @Override
    public final int getMinApkVersion() {
        // Reported to the base class as the minimum service APK version; the number is returned as
        // it stands.
        return 17895000;
    }

    @Override
    public final IInterface createServiceInterface(IBinder iBinder) {
        ModuleInstallServiceProxy moduleInstallServiceProxy;
        // A null binder gives a null interface instead of a proxy.
        if (iBinder == null) {
            moduleInstallServiceProxy = null;
        } else {
            // queryLocalInterface returns the in-process implementation for a local binder and
            // null for a remote one, so a remote binder falls through to a new proxy.
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.common.moduleinstall.internal.IModuleInstallService");

            if (queryLocalInterface instanceof ModuleInstallServiceProxy) {
                moduleInstallServiceProxy = (ModuleInstallServiceProxy) queryLocalInterface;
            } else {
                // The descriptor must match getServiceDescriptor's value; the third argument is
                // passed to BaseProxy as given.
                moduleInstallServiceProxy = new ModuleInstallServiceProxy(iBinder, "com.google.android.gms.common.moduleinstall.internal.IModuleInstallService", 3);
            }
        }
        return moduleInstallServiceProxy;
    }

    @Override
    public final Feature[] getApiFeatures() {
        // The feature list that GmsClient receives as this API's features.
        return Features.MODULE_INSTALL_FEATURES;
    }

    @Override
    public final String getServiceDescriptor() {
        return "com.google.android.gms.common.moduleinstall.internal.IModuleInstallService";
    }

    @Override
    public final String getStartServiceAction() {
        return "com.google.android.gms.chimera.container.moduleinstall.ModuleInstallService.START";
    }

    @Override
    public final boolean getUseDynamicLookup() {
        // Returns true to turn on the base class's dynamic lookup.
        return true;
    }
}
