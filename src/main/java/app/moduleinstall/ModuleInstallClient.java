/*
 * Builds the ModuleInstall.API descriptor once, when the class loads, pairing a new client key
 * with a ClientBuilder. It also defines a GoogleApi subclass whose constructor forwards its
 * context, API, options and settings unchanged.
 */
package app.moduleinstall;

import android.content.Context;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApi;
import app.builders.ClientBuilder;


public final class ModuleInstallClient extends GoogleApi {
    public static final Api API;

    static {
        Api.ClientKey clientKey = new Api.ClientKey();
        ClientBuilder clientBuilder = new ClientBuilder(1);

        API = new Api("ModuleInstall.API", clientBuilder, clientKey);
    }

    public ModuleInstallClient(Context context, Api api, Api.ApiOptions.NoOptions options, GoogleApi.Settings settings) {
        super(context, api, options, settings);
    }
}
