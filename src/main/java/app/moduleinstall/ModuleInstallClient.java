package app.moduleinstall;

import android.content.Context;

import app.api.ApiClient;
import app.api.ApiOptions;
import app.api.ApiSettings;
import app.builders.ClientBuilder;
import app.keys.ClientKey;

import com.google.android.gms.internal.ads.ak;

/**
 * Client for the module install API.
 */
public final class ModuleInstallClient extends ApiClient {
    public static final ak API;

    static {
        ClientKey clientKey = new ClientKey(12);
        ClientBuilder clientBuilder = new ClientBuilder(1);

        // Built once at class load and shared by every client instance.
        API = new ak("ModuleInstall.API", clientBuilder, clientKey);
    }

    public ModuleInstallClient(Context context, ak api, ApiOptions options, ApiSettings settings) {
        super(context, api, options, settings);
    }
}
