/*
 * Continuation shared by two raced tasks. Because TaskCompletionSource's try-setters ignore later
 * calls, the first success or failure wins and later ones do nothing.
 */
package app.concurrent;

import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Kind 0 (the only one built): the continuation of each task raced by ParallelTasks.join. The
 * first result or failure completes the shared result; when both tasks have ended without one,
 * the race is cancelled.
 */
public final class JoinCallback implements Continuation<Object, Task<Object>> {
    public final TaskCompletionSource<Object> result;
    public final AtomicBoolean done;
    public final CancellationTokenSource cancel;
    public final int kind;

    public JoinCallback(TaskCompletionSource<Object> result, AtomicBoolean done, CancellationTokenSource cancel, int kind) {
        this.result = result;
        this.done = done;
        this.cancel = cancel;
        this.kind = kind;
    }

    @Override
    public Task<Object> then(Task<Object> task) {
        if (task.isSuccessful()) {
            result.trySetResult(task.getResult());
        } else if (task.getException() != null) {
            result.trySetException(task.getException());
        } else if (done.getAndSet(true)) {
            cancel.cancel();
        }
        // The returned task is a completed null, so nothing chained here carries the race's value.
        return Tasks.forResult(null);
    }
}
