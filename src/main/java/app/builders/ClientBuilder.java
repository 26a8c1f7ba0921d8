/*
 * Api client builder that ignores its options and creates a ModuleInstallServiceClient from the
 * stored kind, the looper, the client settings and the connection callbacks it is handed.
 */
package app.builders;

import android.content.Context;
import android.os.Looper;

import app.moduleinstall.ModuleInstallServiceClient;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.ClientSettings;

/**
 * Builds the module-install client (kind 1, the only one built); the kind is the service id it binds.
 */
public final class ClientBuilder extends Api.AbstractClientBuilder<Api.Client, Api.ApiOptions.NoOptions> {
    public final int kind;

    public ClientBuilder(int kind) {
        this.kind = kind;
    }

    @Override
    public Api.Client buildClient(Context context, Looper looper, ClientSettings settings, Api.ApiOptions.NoOptions options,
            ConnectionCallbacks callbacks, OnConnectionFailedListener failedListener) {
        // A new client is built on every call, with kind passed through unchanged as the client's
        // id.
        return new ModuleInstallServiceClient(context, looper, kind, settings, callbacks, failedListener);
    }
}
