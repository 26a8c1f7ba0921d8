// Stand-in for Firebase components (com.google.firebase:firebase-components, not served here): hands out the registered
// components by their qualified type.
package com.google.firebase.components;

public interface ComponentContainer {
    <T> T get(Qualified<T> qualified);
}
