// Stand-in for Firebase's executor qualifiers (com.google.firebase:firebase-annotations, not served here): marks the
// UiThread executor.
package com.google.firebase.annotations.concurrent;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface UiThread {
}
