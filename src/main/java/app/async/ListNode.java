/*
 * Node of a concurrent doubly linked list whose links are changed through atomic field updaters. A
 * next value equal to LazyState.CLOSED marks the end, and getNext reports it as null. unlink
 * splices this node out by pointing the nearest live successor's prev at the nearest live
 * predecessor, and that predecessor's next at the successor. It repeats while a neighbour turns
 * out to have been removed meanwhile. Subclasses decide removal through isRemoved.
 */
package app.async;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public abstract class ListNode {
    public static final AtomicReferenceFieldUpdater nextUpdater = AtomicReferenceFieldUpdater.newUpdater(ListNode.class, Object.class, "_next$volatile");
    public static final AtomicReferenceFieldUpdater prevUpdater = AtomicReferenceFieldUpdater.newUpdater(ListNode.class, Object.class, "_prev$volatile");
    private volatile Object _next$volatile;
    private volatile Object _prev$volatile;

    public ListNode(ListNode listNode) {
        this._prev$volatile = listNode;
    }

    public final void clearPrev() {
        prevUpdater.set(this, null);
    }

    public final ListNode getNext() {
        Object next = nextUpdater.get(this);
        if (next == LazyState.CLOSED) {
            return null;
        }
        return (ListNode) next;
    }

    public abstract boolean isRemoved();

    public final void unlink() {
        // A node whose next is null or CLOSED is the tail and is left in place.
        if (getNext() == null) {
            return;
        }
        retry:
        while (true) {
            AtomicReferenceFieldUpdater atomicReferenceFieldUpdater = prevUpdater;
            // nearest predecessor that is still alive
            ListNode listNode = (ListNode) atomicReferenceFieldUpdater.get(this);
            while (listNode != null && listNode.isRemoved()) {
                listNode = (ListNode) atomicReferenceFieldUpdater.get(listNode);
            }
            // nearest successor that is still alive, or the tail
            ListNode next = getNext();
            ListNode next2;
            while (next.isRemoved()) {
                next2 = next.getNext();
                if (next2 == null) {
                    break;
                }
                next = next2;
            }
            while (true) {
                Object nextPrev = atomicReferenceFieldUpdater.get(next);
                // A successor whose prev is already null keeps null rather than gaining a
                // predecessor.
                ListNode newPrev = (ListNode) nextPrev == null ? null : listNode;
                do {
                    if (atomicReferenceFieldUpdater.compareAndSet(next, nextPrev, newPrev)) {
                        if (listNode != null) {
                            nextUpdater.set(listNode, next);
                        }
                        // Start over if either neighbour was removed during the splice, since the
                        // new links could then point at a dead node.
                        if (next.isRemoved() && next.getNext() != null || listNode != null && listNode.isRemoved()) {
                            continue retry;
                        }
                        return;
                    }
                } while (atomicReferenceFieldUpdater.get(next) == nextPrev);
            }
        }
    }
}
