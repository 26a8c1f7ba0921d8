/*
 * Combines two Tasks into one result Task. A single JoinCallback is attached as the continuation
 * of both inputs on the shared KEY executor, so both continuations share one cancellable
 * completion source and one AtomicBoolean done flag. When and how the combined task completes is
 * decided by JoinCallback.
 */
package app.concurrent;

import common.DirectExecutor;
import d2.s_2;
import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.atomic.AtomicBoolean;

import z3.h_2;
import z3.o_2;

public abstract class ParallelTasks {

    public static final DirectExecutor KEY = new DirectExecutor(0);

    public static Task join(Task first, Task second) {
        CancellationTokenSource box = new CancellationTokenSource();
        TaskCompletionSource eventualResult = new TaskCompletionSource(box.getToken());
        AtomicBoolean done = new AtomicBoolean(false);

        JoinCallback callback = new JoinCallback(eventualResult, done, box, 0);
        first.continueWithTask(KEY, callback);
        second.continueWithTask(KEY, callback);

        return eventualResult.getTask();
    }
}
