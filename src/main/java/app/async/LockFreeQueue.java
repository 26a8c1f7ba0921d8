/*
 * Lock-free queue built from a chain of LockFreeQueueNode segments, with curUpdater holding the
 * current one. addLast, removeFirst and close work on the current segment. When that segment
 * refuses (status 1 from addLast, false from close, FROZEN from removeFirst), they advance cur to
 * the segment's successor with compare-and-set and retry. size looks only at the current segment's
 * packed state word.
 */
package app.async;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public class LockFreeQueue {
    public static final AtomicReferenceFieldUpdater curUpdater = AtomicReferenceFieldUpdater.newUpdater(LockFreeQueue.class, Object.class, "_cur$volatile");
    private volatile Object _cur$volatile;

    public LockFreeQueue() {
        this._cur$volatile = new LockFreeQueueNode(8, false);
    }

    public final boolean addLast(Object element) {
        AtomicReferenceFieldUpdater atomicReferenceFieldUpdater = curUpdater;
        while (true) {
            LockFreeQueueNode lockFreeQueueNode = (LockFreeQueueNode) atomicReferenceFieldUpdater.get(this);
            int status = lockFreeQueueNode.addLast(element);
            // Status 0 means the element was stored, 1 means this segment cannot take it so cur
            // moves on, and 2 ends with false.
            if (status != 0) {
                if (status == 1) {
                    LockFreeQueueNode lockFreeQueueNode2 = lockFreeQueueNode.next();
                    // A failed compare-and-set with cur already changed means another thread
                    // advanced it, so the outer loop retries on whatever segment is now current.
                    while (!atomicReferenceFieldUpdater.compareAndSet(this, lockFreeQueueNode, lockFreeQueueNode2)) {
                        if (atomicReferenceFieldUpdater.get(this) != lockFreeQueueNode) {
                            break;
                        }
                    }
                } else if (status == 2) {
                    return false;
                }
            } else {
                return true;
            }
        }
    }

    public final void close() {
        AtomicReferenceFieldUpdater atomicReferenceFieldUpdater = curUpdater;
        while (true) {
            LockFreeQueueNode lockFreeQueueNode = (LockFreeQueueNode) atomicReferenceFieldUpdater.get(this);
            // A false result from the segment's close advances cur and repeats closing on the next
            // segment.
            if (lockFreeQueueNode.close()) {
                return;
            }
            LockFreeQueueNode lockFreeQueueNode2 = lockFreeQueueNode.next();
            while (!atomicReferenceFieldUpdater.compareAndSet(this, lockFreeQueueNode, lockFreeQueueNode2)) {
                if (atomicReferenceFieldUpdater.get(this) != lockFreeQueueNode) {
                    break;
                }
            }
        }
    }

    public final int size() {
        LockFreeQueueNode lockFreeQueueNode = (LockFreeQueueNode) curUpdater.get(this);
        // One read gives head and tail from a single snapshot. For example, tail 5 and head 3 give
        // 2. With tail 1 and head 0x3ffffffe, the raw difference is negative and the 30-bit mask
        // turns it into 3.
        long state = LockFreeQueueNode.stateUpdater.get(lockFreeQueueNode);
        // head index in the low 30 bits, tail index in the next 30 bits
        return (int) ((state & 0xfffffffc0000000L) >> 30) - (int) (0x3fffffffL & state) & 0x3fffffff;
    }

    public final Object removeFirst() {
        AtomicReferenceFieldUpdater atomicReferenceFieldUpdater = curUpdater;
        while (true) {
            LockFreeQueueNode lockFreeQueueNode = (LockFreeQueueNode) atomicReferenceFieldUpdater.get(this);
            Object first = lockFreeQueueNode.removeFirst();
            // Any result other than FROZEN is returned directly; FROZEN means the segment is done,
            // so cur moves to the next segment.
            if (first != LockFreeQueueNode.FROZEN) {
                return first;
            }
            LockFreeQueueNode lockFreeQueueNode2 = ((LockFreeQueueNode) lockFreeQueueNode).next();
            while (!atomicReferenceFieldUpdater.compareAndSet(this, lockFreeQueueNode, lockFreeQueueNode2)) {
                if (atomicReferenceFieldUpdater.get(this) != lockFreeQueueNode) {
                    break;
                }
            }
        }
    }
}
