/*
 * Adapts either a stored Iterator (kind 0) or an Iterable (any other kind) to Sequence. Kind 0
 * returns the same iterator object every time, so elements consumed once are gone for later
 * iterations.
 */
package app.lambdas;

import java.util.Iterator;

public final class WrappedSequence implements Sequence {
    public final Object source;
    public final int kind;

    public WrappedSequence(Object obj, int i) {
        this.kind = i;
        this.source = obj;
    }

    @Override
    public final Iterator iterator() {
        switch (this.kind) {
            case 0:
                return (Iterator) this.source;
            default:
                return ((Iterable) this.source).iterator();
        }
    }
}
