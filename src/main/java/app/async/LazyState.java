/*
 * Two shared sentinel symbols, compared by identity, that mark an unresolved value and a closed
 * list tail.
 */
package app.async;

/**
 * Marker values: UNDECIDED for a LazyValue not yet resolved, CLOSED for the next link of a closed
 * list tail.
 */
public final class LazyState {
    public static final common.Symbol UNDECIDED = new common.Symbol("NO_DECISION");
    public static final common.Symbol CLOSED = new common.Symbol("CLOSED");
}
