// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config, not served here): there is no config server,
// so settings change nothing, fetchAndActivate() activates nothing (answers false) and every value is the app's default.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;

public class FirebaseRemoteConfig {
    private static FirebaseRemoteConfig instance;
    private final Map<String, String> defaults = new HashMap<>();

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) instance = new FirebaseRemoteConfig();
        return instance;
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        // Settings are ignored, unlike the real SDK, which applies them to later fetches.
        return Tasks.forResult(null);
    }

    public synchronized Task<Void> setDefaultsAsync(Map<String, Object> values) {
        defaults.clear();
        for (Map.Entry<String, Object> e : values.entrySet()) defaults.put(e.getKey(), String.valueOf(e.getValue()));
        return Tasks.forResult(null);
    }

    public Task<Boolean> fetchAndActivate() {
        // Never fetches and always answers false, so only defaults are ever read.
        return Tasks.forResult(false);
    }

    public synchronized Map<String, FirebaseRemoteConfigValue> getAll() {
        Map<String, FirebaseRemoteConfigValue> all = new HashMap<>();
        for (Map.Entry<String, String> e : defaults.entrySet()) all.put(e.getKey(), value(e.getKey()));
        return all;
    }

    public String getString(String key) { return value(key).asString(); }

    public boolean getBoolean(String key) { return value(key).asBoolean(); }

    public long getLong(String key) { return value(key).asLong(); }

    private synchronized FirebaseRemoteConfigValue value(String key) {
        String value = defaults.get(key);
        return () -> value == null ? "" : value;
    }
}
