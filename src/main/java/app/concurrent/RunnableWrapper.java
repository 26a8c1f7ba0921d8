/*
 * Adapts a Runnable into a Tasks continuation so it can be chained after another task.
 */
package app.concurrent;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Kind 1 (the only one built): runs the runnable once the task before it has ended.
 */
public final class RunnableWrapper implements Continuation<Object, Task<Object>> {
    public final Runnable runnable;
    public final int kind;

    public RunnableWrapper(Runnable runnable, int kind) {
        this.runnable = runnable;
        this.kind = kind;
    }

    @Override
    public Task<Object> then(Task<Object> task) {
        // The previous task is never inspected, so the runnable runs whether that task succeeded
        // or failed. The returned task is already complete with a null result.
        runnable.run();
        return Tasks.forResult(null);
    }
}
