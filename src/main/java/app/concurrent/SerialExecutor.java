package app.concurrent;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

import app.permission.y6;

import z3.o_2;

public final class SerialExecutor implements Executor {

    public final ExecutorService delegate;
    public final Object lock = new Object();
    public o_2 tail = y6.e(null);

    public SerialExecutor(ExecutorService delegate) {
        this.delegate = delegate;
    }

    /**
     * The lock makes reading and replacing tail one step, so concurrent submits each chain onto a
     * different predecessor.
     */
    public final o_2 submit(Runnable runnable) {
        synchronized (lock) {
            o_2 newTail = tail.f(delegate, new RunnableWrapper(runnable, 1));
            tail = newTail;
            return newTail;
        }
    }

    /**
     * Bypasses the tail chain entirely, so runnables passed here are not ordered with those given
     * to submit.
     */
    @Override
    public final void execute(Runnable runnable) {
        delegate.execute(runnable);
    }
}
