/*
 * Bounded ring buffer whose head, tail and flags are packed in one volatile long, changed only
 * through stateUpdater inside synchronized methods. Producers call addLast until it reports full
 * or frozen, then move to next(). next() freezes this ring and copies the remaining elements into
 * a ring twice the size. removeFirst then answers FROZEN, so consumers follow too. close() marks
 * the ring closed unless it is already frozen.
 */
package app.async;

import java.util.concurrent.atomic.AtomicLongFieldUpdater;

/**
 * One ring of a LockFreeQueue. state holds head (bits 0-29), tail (bits 30-59), frozen (bit 60)
 * and closed (bit 61). A full ring is frozen by next(), which copies what is left into a ring
 * twice as big.
 */
public final class LockFreeQueueNode {
    public static final Object FROZEN = new common.Symbol("REMOVE_FROZEN");
    public static final AtomicLongFieldUpdater<LockFreeQueueNode> stateUpdater = AtomicLongFieldUpdater.newUpdater(LockFreeQueueNode.class, "state");
    /**
     * 30-bit mask: indexes wrap at 2^30, and index differences are taken modulo that.
     */
    private static final int INDEX = 0x3fffffff;
    private static final long FROZEN_BIT = 1L << 60, CLOSED_BIT = 1L << 61;
    private volatile long state;
    private final Object[] array;
    private final boolean singleConsumer;
    private LockFreeQueueNode next;

    public LockFreeQueueNode(int capacity, boolean singleConsumer) {
        this.array = new Object[capacity];
        this.singleConsumer = singleConsumer;
    }

    private int head() {
        return (int) (state & INDEX);
    }

    private int tail() {
        return (int) ((state >> 30) & INDEX);
    }

    private void setIndexes(int head, int tail) {
        stateUpdater.set(this, (state & (FROZEN_BIT | CLOSED_BIT)) | ((long) tail << 30) | head);
    }

    /** 0 when added, 1 when this ring is full or frozen (go on with next()), 2 when closed. */
    public synchronized int addLast(Object element) {
        if ((state & CLOSED_BIT) != 0) return 2;
        int head = head(), tail = tail();
        // The masked difference counts elements across the wrap: head 2 and tail 6 in a ring of 4
        // give 4, so the ring is full.
        if ((state & FROZEN_BIT) != 0 || ((tail - head) & INDEX) == array.length) return 1;
        // index & (length - 1) visits each slot exactly once only when capacity is a power of two;
        // next() keeps that by doubling.
        array[tail & (array.length - 1)] = element;
        setIndexes(head, (tail + 1) & INDEX);
        return 0;
    }

    /** The first element, null when empty, or FROZEN once the elements have moved to next(). */
    public synchronized Object removeFirst() {
        if ((state & FROZEN_BIT) != 0) return FROZEN;
        int head = head();
        if (head == tail()) return null;
        Object element = array[head & (array.length - 1)];
        array[head & (array.length - 1)] = null;
        setIndexes((head + 1) & INDEX, tail());
        return element;
    }

    public synchronized LockFreeQueueNode next() {
        if (next == null) {
            stateUpdater.set(this, state | FROZEN_BIT);
            next = new LockFreeQueueNode(array.length * 2, singleConsumer);
            for (int i = head(); i != tail(); i = (i + 1) & INDEX) {
                next.addLast(array[i & (array.length - 1)]);
            }
            // The closed bit is carried over, so a ring closed before freezing stays closed in its
            // successor.
            stateUpdater.set(next, next.state | (state & CLOSED_BIT));
        }
        return next;
    }

    /** True once closed; false when frozen, so the caller closes next() instead. */
    public synchronized boolean close() {
        if ((state & CLOSED_BIT) != 0) return true;
        if ((state & FROZEN_BIT) != 0) return false;
        stateUpdater.set(this, state | CLOSED_BIT);
        return true;
    }
}
