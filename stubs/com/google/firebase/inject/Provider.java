// Stand-in for Firebase's provider type (com.google.firebase:firebase-components, not served here).
package com.google.firebase.inject;

public interface Provider<T> {
    T get();
}
