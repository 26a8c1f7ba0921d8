package app.async;

import D7.G_2;
import D7.J_2;

import com.google.android.gms.internal.play_billing.u0_2;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

/**
 * Runs tasks on the given dispatcher with at most parallelism workers at a time. Extra tasks wait
 * in the queue.
 */
public final class LimitedDispatcher extends D7.z_2 implements J_2 {
    public static final AtomicIntegerFieldUpdater runningWorkersUpdater = AtomicIntegerFieldUpdater.newUpdater(LimitedDispatcher.class, "runningWorkers$volatile");
    private volatile int runningWorkers$volatile;
    public final D7.z_2 dispatcher;
    public final int parallelism;
    public final J_2 delay;
    public final LockFreeQueue queue;
    public final Object lock;

    public LimitedDispatcher(K7.l_2 dispatcher, int parallelism) {
        this.dispatcher = dispatcher;
        this.parallelism = parallelism;
        J_2 j_2;
        if ((Object) dispatcher instanceof J_2) {
            j_2 = (J_2) (Object) dispatcher;
        } else {
            j_2 = null;
        }
        // When the dispatcher cannot handle delays itself, delays go to G_2.a.
        this.delay = j_2 == null ? G_2.a : j_2;
        this.queue = new LockFreeQueue();
        this.lock = new Object();
    }

    /**
     * Returns null only after this worker has been counted off.
     */
    public final Runnable takeNextTask() {
        while (true) {
            Runnable runnable = (Runnable) this.queue.removeFirst();
            if (runnable != null) {
                return runnable;
            }
            // Counting off and rechecking under the lock means a task added just before is not
            // left without a worker.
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
    public final void f(long delayMillis, D7.k_2 continuation) {
        this.delay.f(delayMillis, continuation);
    }

    @Override
    public final void h(k7.i context, Runnable runnable) {
        this.queue.addLast(runnable);
        AtomicIntegerFieldUpdater atomicIntegerFieldUpdater = runningWorkersUpdater;
        // This check is unlocked and only a shortcut; the recheck under the lock keeps the count
        // from going above parallelism.
        if (atomicIntegerFieldUpdater.get(this) < this.parallelism) {
            synchronized (this.lock) {
                if (atomicIntegerFieldUpdater.get(this) >= this.parallelism) {
                    return;
                }
                atomicIntegerFieldUpdater.incrementAndGet(this);
            }
            // If the queue emptied meanwhile, takeNextTask has already given the slot back.
            Runnable takeNextTask = takeNextTask();
            if (takeNextTask != null) {
                u0_2 worker = new u0_2(this, takeNextTask, 8, false);
                this.dispatcher.h(this, worker);
            }
        }
    }
}
