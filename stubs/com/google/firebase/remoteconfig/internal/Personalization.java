// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config, not served here): logs personalization choices;
// state holds the analytics provider (x) and the choice id logged per key (y).
package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.internal.measurement.S1_2;
import com.google.firebase.inject.Provider;

import java.util.HashMap;

public class Personalization {
    public final S1_2 state;

    public Personalization(Provider<?> analyticsConnector) {
        this.state = new S1_2(analyticsConnector, new HashMap<String, String>());
    }
}
