package app.session2;

import kotlin.coroutines.Continuation;

/**
 * Settings that are fetched from a server: k() brings them up to date (a suspend call).
 */
public interface DeferredAction {
    Object k(Continuation continuation);
}
