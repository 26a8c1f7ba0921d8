// Stand-in for Firebase components (com.google.firebase:firebase-components, not served here): builds a component from the
// container's other components.
package com.google.firebase.components;

public interface ComponentFactory<T> {
    T create(ComponentContainer container);
}
