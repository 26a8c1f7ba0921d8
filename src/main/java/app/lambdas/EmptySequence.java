/*
 * Shared Sequence whose iterator never yields an element; generateSequence returns it for a null
 * seed.
 */
package app.lambdas;

import java.util.Collections;

import java.util.Iterator;

public final class EmptySequence implements Sequence {
    public static final EmptySequence INSTANCE = new EmptySequence();

    @Override
    public final Iterator iterator() {
        return Collections.emptyIterator();
    }
}
