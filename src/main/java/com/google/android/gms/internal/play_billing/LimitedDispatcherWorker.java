/*
 * owner must be a LimitedDispatcher: run casts it, pulls tasks from it and hands itself back to
 * its inner dispatcher. kind and flag are only stored.
 */
package com.google.android.gms.internal.play_billing;

import app.async.LimitedDispatcher;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandlerKt;

/**
 * Kind 8: a worker of a LimitedDispatcher. It runs queued tasks one after another and, after 16
 * in a row, dispatches itself again so other work gets a turn.
 */
public final class LimitedDispatcherWorker implements Runnable {
    public final Object owner;
    public Runnable task;
    public final int kind;
    public final boolean flag;

    public LimitedDispatcherWorker(Object owner, Runnable task, int kind, boolean flag) {
        this.owner = owner;
        this.task = task;
        this.kind = kind;
        this.flag = flag;
    }

    @Override
    public void run() {
        LimitedDispatcher dispatcher = (LimitedDispatcher) owner;
        int fairness = 0;
        while (true) {
            try {
                task.run();
            } catch (Throwable e) {
                // A task that throws goes to the coroutine exception handler, and the loop carries
                // on with the next task instead of ending the worker.
                CoroutineExceptionHandlerKt.handleCoroutineException(EmptyCoroutineContext.INSTANCE, e);
            }
            task = dispatcher.takeNextTask();
            // A null task means the queue is empty, so this worker stops.
            if (task == null) return;
            // The counter is not reset. After the 16th task, each later task asks isDispatchNeeded
            // again, and the worker keeps running here until the answer is true.
            if (++fairness >= 16 && dispatcher.dispatcher.isDispatchNeeded(dispatcher)) {
                // task already holds the item just taken, so that item runs first when this worker
                // is dispatched again.
                dispatcher.dispatcher.dispatch(dispatcher, this);
                return;
            }
        }
    }
}
