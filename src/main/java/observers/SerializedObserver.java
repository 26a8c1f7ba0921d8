/*
 * Lets several threads send onNext, onComplete and onError while downstream gets them one at a
 * time and in a single order. Whichever call takes the role under the object's lock delivers
 * outside the lock, and after its own item it drains whatever other threads queued. terminated is
 * read once without the lock for a quick exit and again inside it. dispose and isDisposed forward
 * to upstream, so onSubscribe must run before either is called.
 */
package observers;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.util.AppendOnlyLinkedArrayList;
import io.reactivex.internal.util.NotificationLite;

import io.reactivex.plugins.RxJavaPlugins;

/**
 * Serializes calls to downstream. completed marks that some thread is emitting; other threads
 * queue their item, completion or error for that thread to deliver.
 */
public final class SerializedObserver implements Observer, Disposable {

    public final Observer downstream;
    /**
     * Assigned once by onSubscribe; until then dispose and isDisposed throw NullPointerException.
     */
    public Disposable upstream;
    public boolean completed;
    /**
     * Volatile so the unlocked early checks in each signal method see a termination made under the
     * lock by another thread.
     */
    public volatile boolean terminated;
    /**
     * Null when nothing waits; it is created lazily and read or replaced only under the lock.
     */
    public AppendOnlyLinkedArrayList queue;

    public SerializedObserver(Observer child) {
        this.downstream = child;
    }

    @Override
    public final void dispose() {
        upstream.dispose();
    }

    @Override
    public final void onSubscribe(Disposable p) {
        // DisposableHelper.validate refuses a second subscription, so upstream keeps the first
        // Disposable.
        if (DisposableHelper.validate(this.upstream, p)) {
            this.upstream = p;
            // downstream receives this wrapper, not the upstream, so its calls also pass through
            // here.
            this.downstream.onSubscribe(this);
        }
    }

    @Override
    public final void onComplete() {
        // Cheap check without the lock; the volatile flag is checked again inside it.
        if (terminated) {
            return;
        }
        synchronized (this) {
            if (terminated) {
                return;
            }
            if (completed) {
                AppendOnlyLinkedArrayList q = queue;
                if (q == null) {
                    // The list grows in linked chunks of six slots.
                    q = new AppendOnlyLinkedArrayList(6);
                    queue = q;
                }
                q.add(NotificationLite.complete());
                return;
            }
            // Both flags are set before the lock is released, so calls that arrive while
            // downstream.onComplete runs return or queue instead of delivering.
            terminated = true;
            completed = true;
        }

        downstream.onComplete();
    }

    @Override
    public final void onNext(Object t) {
        if (terminated) {
            return;
        }
        if (t == null) {
            // upstream.dispose() runs before the error is raised, so the null item ends the stream.
            upstream.dispose();
            onError(new NullPointerException("onNext called with null. Null values are generally not allowed in 2.x operators and sources."));
            return;
        }
        synchronized (this) {
            if (terminated) {
                return;
            }
            if (completed) {
                AppendOnlyLinkedArrayList q = queue;
                if (q == null) {
                    q = new AppendOnlyLinkedArrayList(6);
                    queue = q;
                }
                q.add(t);
                return;
            }
            // Take the emitter role; calls from other threads now queue until the drain loop gives
            // it up.
            completed = true;
        }

        // Delivered outside the lock so downstream work does not hold this object's monitor; other
        // threads queue in the meantime.
        downstream.onNext(t);

        // Drain whatever other threads queued while this one was emitting.
        for (; ; ) {
            AppendOnlyLinkedArrayList q;
            synchronized (this) {
                q = queue;
                if (q == null) {
                    // The role is released only under the lock with an empty queue, so nothing
                    // queued is left undelivered.
                    completed = false;
                    return;
                }
                // Taking the whole queue lets other threads start a fresh one while this batch is
                // delivered outside the lock. Example: A delivers item 1 while B queues item 2; A
                // takes the queue, delivers 2, finds no queue on the next pass and releases the
                // role.
                queue = null;
            }
            // Completion or an error ends the drain without clearing completed, so later
            // calls keep queueing instead of emitting.
            if (q.accept(this.downstream)) {
                return;
            }
        }
    }

    @Override
    public final void onError(Throwable e) {
        if (terminated) {
            RxJavaPlugins.onError(e);
            return;
        }
        boolean report = false;
        synchronized (this) {
            // Already terminated elsewhere: the error cannot reach downstream and goes to RxJavaPlugins.onError
            // instead.
            if (terminated) {
                report = true;
            } else
            if (completed) {
                // The emitting thread owns delivery; setting terminated here makes later calls
                // return early, and its drain loop delivers the error.
                terminated = true;
                AppendOnlyLinkedArrayList q = this.queue;
                if (q == null) {
                    q = new AppendOnlyLinkedArrayList(6);
                    this.queue = q;
                }
                // The error takes the first queued slot so it is delivered ahead of pending items.
                q.setFirst(NotificationLite.error(e));
                return;
            } else {
                terminated = true;
                completed = true;
            }
        }
        // Reporting and delivery both run after the lock is released.
        if (report) {
            RxJavaPlugins.onError(e);
        } else {
            this.downstream.onError(e);
        }
    }

    @Override
    public final boolean isDisposed() {
        return upstream.isDisposed();
    }
}
