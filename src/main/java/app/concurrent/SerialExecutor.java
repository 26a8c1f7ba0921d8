/*
 * Runs submitted work one item after another on a shared ExecutorService by chaining each runnable
 * onto the Task from the previous submission. The chain's end is held in tail, which is read and
 * replaced under lock. execute skips the chain and is not ordered against submit.
 */
package app.concurrent;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

import app.permission.y6;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import z3.o_2;

public final class SerialExecutor implements Executor {

    public final ExecutorService delegate;
    public final Object lock = new Object();
    /**
     * Starts as an already-completed task, so the first submission's continuation can run on the
     * delegate straight away.
     */
    public Task tail = Tasks.forResult(null);

    public SerialExecutor(ExecutorService delegate) {
        this.delegate = delegate;
    }

    public final Task submit(Runnable runnable) {
        synchronized (lock) {
            // The new work starts only after the previous tail finishes and runs on delegate;
            // replacing tail inside the lock keeps concurrent submitters from attaching to the
            // same predecessor.
            Task newTail = tail.continueWithTask(delegate, new RunnableWrapper(runnable, 1));
            tail = newTail;
            return newTail;
        }
    }

    @Override
    public final void execute(Runnable runnable) {
        delegate.execute(runnable);
    }
}
