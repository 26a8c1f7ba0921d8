// Stand-in for Firebase Sessions (com.google.firebase:firebase-sessions, whose closure of Firebase libraries is not on the
// build path): a component that wants to hear of new sessions; no Firebase runs here, so none is ever told.
package com.google.firebase.sessions.api;

public interface SessionSubscriber {
}
