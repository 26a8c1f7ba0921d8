// Stand-in for Firebase Sessions (com.google.firebase:firebase-sessions, not served here): a component that wants to hear
// of new sessions; no Firebase runs here, so none is ever told.
package com.google.firebase.sessions.api;

public interface SessionSubscriber {
}
