/*
 * This is the compiled suspend form, so the return may be the suspension marker rather than a
 * result.
 */
package app.session2;

import kotlin.coroutines.Continuation;

/**
 * Settings that are fetched from a server: updateSettings() brings them up to date (a suspend call).
 */
public interface RemoteSettings {
    Object updateSettings(Continuation continuation);
}
