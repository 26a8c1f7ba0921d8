/*
 * Carries only an int and no methods, so identity is all that matters.
 */
package common;

/**
 * A plain object to synchronize on; the kind only tells which holder made it.
 */
public final class LockObject {
    public final int kind;

    public LockObject(int kind) {
        this.kind = kind;
    }
}
