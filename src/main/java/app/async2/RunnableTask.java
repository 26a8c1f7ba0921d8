/*
 * Wraps a handler and a holder so that running this task, on any thread or executor, calls handle
 * on that handler with that holder; the mode value is kept and switched on in run.
 */
package app.async2;

import context.ContextHolder;

import handler.ContextHandler;

public final class RunnableTask implements Runnable {

    public final int mode;
    public final ContextHandler target;
    public final ContextHolder payload;

    public RunnableTask(ContextHandler target, ContextHolder payload, int i) {
        mode = i;
        this.target = target;
        this.payload = payload;
    }

    // Every mode hands the payload to the same target.
    @Override
    public final void run() {
        switch (mode) {
            case 0:
                target.handle(payload);
                return;
            default:
                target.handle(payload);
                return;
        }
    }
}
