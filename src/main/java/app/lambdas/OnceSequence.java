/*
 * Wraps a Sequence so that its iterator can be taken only once.
 */
package app.lambdas;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicReference;

/** Hands out the wrapped sequence's iterator once; a second walk throws. */
public final class OnceSequence implements Sequence {
    public final AtomicReference<Sequence> ref;

    public OnceSequence(Sequence sequence) {
        this.ref = new AtomicReference<>(sequence);
    }

    @Override
    public final Iterator iterator() {
        // getAndSet clears the reference atomically. Of two racing callers, exactly one gets the
        // iterator and the other throws, and the wrapped sequence is not kept afterwards.
        Sequence sequence = ref.getAndSet(null);
        if (sequence == null) {
            throw new IllegalStateException("This sequence can be consumed only once.");
        }
        return sequence.iterator();
    }
}
