/*
 * Lazily filters the source of a TransformingSequence, using its transform as a Boolean predicate.
 * state is -1 while the next element has not been looked up, 1 while pending holds it and 0 once
 * exhausted. hasNext and next advance only from -1, so repeated hasNext calls never skip elements,
 * and next hands out pending and then resets state to -1.
 */
package app.lambdas;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Mode 0 yields the elements the predicate rejects; mode 1 yields elements
 * only while the predicate accepts them.
 */
public final class FilteringIterator implements Iterator, kotlin.jvm.internal.markers.KMappedMarker {

    public final Iterator iterator;
    public final int mode;
    /**
     * Holds the looked-ahead element until next returns it; it is nulled afterwards so the
     * iterator no longer references it.
     */
    public Object pending;
    public final Sequence source;
    public int state;

    /**
     * Takes exactly one element: if the predicate accepts it, it becomes pending; otherwise state
     * turns 0 for good, since advancing only happens from -1. With source 1,4,2,5 and predicate "<
     * 3" this yields only 1, and the rejected 4 is still consumed from the source iterator.
     */
    public void advanceTakeWhile() {
        Iterator iterator = this.iterator;
        if (iterator.hasNext()) {
            Object element = iterator.next();
            TransformingSequence seq = (TransformingSequence) this.source;
            // The predicate must return a Boolean; any other result fails with ClassCastException.
            if (((Boolean) seq.transform.invoke(element)).booleanValue()) {
                this.state = 1;
                this.pending = element;
                return;
            }
        }
        this.state = 0;
    }

    /**
     * Skips each element the predicate accepts and stops at the first one it rejects; because it
     * runs on every advance, rejected elements are yielded from the whole source, not only after a
     * leading run. With 1,4,2,5 and "< 3" it yields 4 and 5.
     */
    public void advanceDropWhile() {
        while (true) {
            Iterator iterator = this.iterator;
            if (iterator.hasNext()) {
                Object element = iterator.next();
                TransformingSequence seq = (TransformingSequence) this.source;
                if (!((Boolean) seq.transform.invoke(element)).booleanValue()) {
                    this.state = 1;
                    this.pending = element;
                    return;
                }
            } else {
                this.state = 0;
                return;
            }
        }
    }

    @Override
    public final boolean hasNext() {
        switch (this.mode) {
            case 0:
                if (this.state == -1) {
                    advanceDropWhile();
                }
                return this.state == 1;
            default:
                if (this.state == -1) {
                    advanceTakeWhile();
                }
                return this.state == 1;
        }
    }

    @Override
    public final Object next() {
        switch (this.mode) {
            case 0:
                if (this.state == -1) {
                    advanceDropWhile();
                }
                if (this.state == 0) {
                    throw new NoSuchElementException();
                }
                Object element = this.pending;
                this.pending = null;
                this.state = -1;
                return element;
            default:
                if (this.state == -1) {
                    advanceTakeWhile();
                }
                if (this.state == 0) {
                    throw new NoSuchElementException();
                }
                Object taken = this.pending;
                this.pending = null;
                this.state = -1;
                return taken;
        }
    }

    @Override
    public final void remove() {
        switch (this.mode) {
            case 0:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            default:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }

    /**
     * Mode 0, used by sequence type 0; the byte parameter of the other constructor only selects
     * mode 1.
     */
    public FilteringIterator(TransformingSequence seq) {
        this.mode = 0;
        this.source = seq;
        this.iterator = ((Sequence) seq.source).iterator();
        this.state = -1;
    }

    public FilteringIterator(TransformingSequence seq, byte b) {
        this.mode = 1;
        this.source = seq;
        this.iterator = ((Sequence) seq.source).iterator();
        this.state = -1;
    }
}
