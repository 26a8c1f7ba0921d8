// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config, not served here): a set of fetched config values
// with their personalization metadata.
package com.google.firebase.remoteconfig.internal;

import org.json.JSONObject;

public class ConfigContainer {
    public final JSONObject configValues;
    public final JSONObject personalizationMetadata;

    public ConfigContainer(JSONObject configValues, JSONObject personalizationMetadata) {
        this.configValues = configValues;
        this.personalizationMetadata = personalizationMetadata;
    }
}
