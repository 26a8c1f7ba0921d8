/*
 * Wraps another coroutine dispatcher so that at most parallelism slots of it run tasks from this
 * dispatcher at once. dispatch appends each runnable to a LockFreeQueue. While the runningWorkers
 * count is below the limit, it claims a slot under lock and hands a LimitedDispatcherWorker to the
 * underlying dispatcher. takeNextTask hands out queued tasks and gives the slot back once the
 * queue is found empty. Delay, timeout and delayed-resume calls are all forwarded to the delay
 * source chosen in the constructor.
 */
package app.async;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.DefaultExecutorKt;
import kotlinx.coroutines.Delay;
import kotlinx.coroutines.DisposableHandle;

import com.google.android.gms.internal.play_billing.LimitedDispatcherWorker;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public final class LimitedDispatcher extends CoroutineDispatcher implements Delay {
    /**
     * Count of claimed slots. It is changed only inside the lock, but dispatch also reads it
     * without the lock as a quick pre-check.
     */
    public static final AtomicIntegerFieldUpdater runningWorkersUpdater = AtomicIntegerFieldUpdater.newUpdater(LimitedDispatcher.class, "runningWorkers$volatile");
    private volatile int runningWorkers$volatile;
    public final CoroutineDispatcher dispatcher;
    public final int parallelism;
    public final Delay delay;
    public final LockFreeQueue queue;
    public final Object lock;

    public LimitedDispatcher(CoroutineDispatcher dispatcher, int parallelism) {
        this.dispatcher = dispatcher;
        this.parallelism = parallelism;
        Delay dispatcherDelay;
        if (dispatcher instanceof Delay) {
            dispatcherDelay = (Delay) dispatcher;
        } else {
            dispatcherDelay = null;
        }
        // When the dispatcher cannot handle delays itself, delays go to DefaultExecutorKt.getDefaultDelay().
        this.delay = dispatcherDelay == null ? DefaultExecutorKt.getDefaultDelay() : dispatcherDelay;
        this.queue = new LockFreeQueue();
        this.lock = new Object();
    }

    public final Runnable takeNextTask() {
        while (true) {
            Runnable runnable = (Runnable) this.queue.removeFirst();
            if (runnable != null) {
                return runnable;
            }
            // The queue looked empty, so release the slot and recheck size under the lock. If a
            // task arrived in between, the slot is reclaimed and the loop repeats, so a task
            // queued after removeFirst returned null still gets a worker.
            synchronized (this.lock) {
                AtomicIntegerFieldUpdater atomicIntegerFieldUpdater = runningWorkersUpdater;
                atomicIntegerFieldUpdater.decrementAndGet(this);
                if (this.queue.size() == 0) {
                    return null;
                }
                atomicIntegerFieldUpdater.incrementAndGet(this);
            }
        }
    }

    @Override
    public final void scheduleResumeAfterDelay(long delayMillis, CancellableContinuation continuation) {
        this.delay.scheduleResumeAfterDelay(delayMillis, continuation);
    }

    @Override
    public final void dispatch(CoroutineContext context, Runnable runnable) {
        this.queue.addLast(runnable);
        AtomicIntegerFieldUpdater atomicIntegerFieldUpdater = runningWorkersUpdater;
        if (atomicIntegerFieldUpdater.get(this) < this.parallelism) {
            synchronized (this.lock) {
                // Second check under the lock, because another dispatch may have claimed the last
                // slot after the unlocked read.
                if (atomicIntegerFieldUpdater.get(this) >= this.parallelism) {
                    return;
                }
                atomicIntegerFieldUpdater.incrementAndGet(this);
            }
            // The slot is claimed before a task is taken; takeNextTask returns null and releases
            // the slot if another worker already took the task.
            Runnable takeNextTask = takeNextTask();
            if (takeNextTask != null) {
                LimitedDispatcherWorker worker = new LimitedDispatcherWorker(this, takeNextTask, 8, false);
                this.dispatcher.dispatch(this, worker);
            }
        }
    }

    @Override
    public final Object delay(long time, Continuation continuation) {
        return this.delay.delay(time, continuation);
    }

    @Override
    public final DisposableHandle invokeOnTimeout(long timeMillis, Runnable block, CoroutineContext context) {
        return this.delay.invokeOnTimeout(timeMillis, block, context);
    }
}
