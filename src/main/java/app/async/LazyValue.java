/*
 * Operation whose result is settled once. resolve computes a candidate and publishes it with
 * compare-and-set over the UNDECIDED marker, then passes whichever value is stored to onResolved.
 * Subclasses supply compute and onResolved. Concurrent callers may each run compute, but every
 * caller ends with the same stored value.
 */
package app.async;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public abstract class LazyValue extends Operation {
    public static final AtomicReferenceFieldUpdater consensusUpdater = AtomicReferenceFieldUpdater.newUpdater(LazyValue.class, Object.class, "_consensus$volatile");
    private volatile Object _consensus$volatile;

    public LazyValue() {
        this._consensus$volatile = LazyState.UNDECIDED;
    }

    public abstract common.Symbol compute(Object ctx);

    public abstract void onResolved(Object ctx, Object result);

    @Override
    public final Object resolve(Object ctx) {
        AtomicReferenceFieldUpdater atomicReferenceFieldUpdater = consensusUpdater;
        Object result = atomicReferenceFieldUpdater.get(this);
        common.Symbol undecided = LazyState.UNDECIDED;
        if (result == undecided) {
            common.Symbol compute = compute(ctx);
            // Re-read after compute, because another thread may have stored its value while this
            // one was computing; in that case the stored value is used instead.
            result = atomicReferenceFieldUpdater.get(this);
            if (result == undecided) {
                // only the first computed value wins; later callers see the stored one
                do {
                    if (atomicReferenceFieldUpdater.compareAndSet(this, undecided, compute)) {
                        result = compute;
                        onResolved(ctx, result);
                        return result;
                    }
                } while (atomicReferenceFieldUpdater.get(this) == undecided);
                // The compare-and-set lost to another thread, so that thread's stored value
                // becomes the result.
                result = atomicReferenceFieldUpdater.get(this);
            }
        }
        onResolved(ctx, result);
        return result;
    }
}
