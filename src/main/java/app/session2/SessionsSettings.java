/*
 * This has the same compiled suspend shape: callers pass a continuation and may get the suspension
 * marker back.
 */
package app.session2;

import kotlin.coroutines.Continuation;

/**
 * The session settings: updateSettings() brings every settings source up to date (a suspend call).
 */
public interface SessionsSettings {
    Object updateSettings(Continuation continuation);
}
