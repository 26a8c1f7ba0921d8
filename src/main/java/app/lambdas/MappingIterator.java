/*
 * Lazily applies the owning sequence's transform to each element as next is called, so nothing is
 * computed for elements that are never requested; hasNext only asks the source, and removal is
 * refused.
 */
package app.lambdas;

import java.util.Iterator;

public final class MappingIterator implements Iterator, kotlin.jvm.internal.markers.KMappedMarker {

    public final Iterator iterator;
    public final TransformingSequence source;

    public MappingIterator(TransformingSequence sequence) {
        this.source = sequence;
        this.iterator = ((Sequence) sequence.source).iterator();
    }

    @Override
    public final boolean hasNext() {
        return this.iterator.hasNext();
    }

    @Override
    public final Object next() {
        return this.source.transform.invoke(this.iterator.next());
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
