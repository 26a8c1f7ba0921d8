package app.async;

/**
 * Marker values: UNDECIDED for a LazyValue not yet resolved, CLOSED for the next link of a closed
 * list tail.
 */
public final class LazyState {
    public static final C1.a_2 UNDECIDED = new C1.a_2("NO_DECISION");
    public static final C1.a_2 CLOSED = new C1.a_2("CLOSED");
}
