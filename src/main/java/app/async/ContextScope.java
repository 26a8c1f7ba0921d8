package app.async;

import D7.B_2;

/**
 * Scope that only carries the context it was built with.
 */
public final class ContextScope implements B_2 {
    public final k7.i context;

    public ContextScope(k7.i context) {
        this.context = context;
    }

    @Override
    public final k7.i m() {
        return this.context;
    }

    public final String toString() {
        return "CoroutineScope(coroutineContext=" + this.context + ')';
    }
}
