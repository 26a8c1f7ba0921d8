package app.session2;

import kotlin.coroutines.Continuation;

/**
 * The session settings: b() brings every settings source up to date (a suspend call).
 */
public interface k_2 {
    Object b(Continuation continuation);
}
