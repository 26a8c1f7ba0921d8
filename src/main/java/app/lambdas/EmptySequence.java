package app.lambdas;

import i7.q_2;

import java.util.Iterator;

public final class EmptySequence implements Sequence {
    /**
     * Shared instance; generateSequence returns it for a null seed.
     */
    public static final EmptySequence INSTANCE = new EmptySequence();

    @Override
    public final Iterator iterator() {
        return q_2.x;
    }
}
