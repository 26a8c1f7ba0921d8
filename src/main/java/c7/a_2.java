package c7;

import C1.f_2;

import O6.c_2;

import Q6.b_2;

import b7.d_2;
import b7.e_2;

import app.permission.O4_2;

/**
 * Serializes calls to downstream. completed marks that some thread is emitting; other threads
 * queue their item, completion or error for that thread to deliver.
 */
public final class a_2 implements c_2, b_2 {

    public final c_2 downstream;
    public b_2 upstream;
    public boolean completed;
    public volatile boolean terminated;
    public f_2 queue;

    public a_2(c_2 child) {
        this.downstream = child;
    }

    @Override
    public final void a() {
        upstream.a();
    }

    @Override
    public final void b(b_2 p) {
        if (T6.a_2.e(this.upstream, p)) {
            this.upstream = p;
            // downstream receives this wrapper, not the upstream, so its calls also pass through
            // here.
            this.downstream.b(this);
        }
    }

    @Override
    public final void c() {
        // Cheap check without the lock; the volatile flag is checked again inside it.
        if (terminated) {
            return;
        }
        synchronized (this) {
            if (terminated) {
                return;
            }
            if (completed) {
                f_2 q = queue;
                if (q == null) {
                    q = new f_2(6);
                    queue = q;
                }
                q.a(e_2.COMPLETE);
                return;
            }
            terminated = true;
            completed = true;
        }

        downstream.c();
    }

    @Override
    public final void g(Object t) {
        if (terminated) {
            return;
        }
        if (t == null) {
            // upstream.a() runs before the error is raised, so the null item ends the stream.
            upstream.a();
            onError(new NullPointerException("onNext called with null. Null values are generally not allowed in 2.x operators and sources."));
            return;
        }
        synchronized (this) {
            if (terminated) {
                return;
            }
            if (completed) {
                f_2 q = queue;
                if (q == null) {
                    q = new f_2(6);
                    queue = q;
                }
                q.a(t);
                return;
            }
            // Take the emitter role; calls from other threads now queue until the drain loop gives
            // it up.
            completed = true;
        }

        downstream.g(t);

        // Drain whatever other threads queued while this one was emitting.
        for (; ; ) {
            f_2 q;
            synchronized (this) {
                q = queue;
                if (q == null) {
                    // The role is released only under the lock with an empty queue, so nothing
                    // queued is left undelivered.
                    completed = false;
                    return;
                }
                queue = null;
            }
            c_2 observer = this.downstream;
            // Each block holds four values with slot 4 linking to the next block; a null slot ends
            // the block.
            for (Object[] block = (Object[]) q.b; block != null; block = (Object[]) block[4]) {
                for (int i = 0; i < 4; ++i) {
                    Object v = block[i];
                    if (v == null) {
                        break;
                    }
                    // Completion or an error ends the drain without clearing completed, so later
                    // calls keep queueing instead of emitting.
                    if (v == e_2.COMPLETE) {
                        observer.c();
                        return;
                    }
                    if (v instanceof d_2) {
                        observer.onError(((d_2) v).x);
                        return;
                    }
                    observer.g(v);
                }
            }
        }
    }

    @Override
    public final void onError(Throwable e) {
        if (terminated) {
            O4_2.b(e);
            return;
        }
        boolean report = false;
        synchronized (this) {
            // Already terminated elsewhere: the error cannot reach downstream and goes to O4_2.b
            // instead.
            if (terminated) {
                report = true;
            } else
            if (completed) {
                terminated = true;
                f_2 q = this.queue;
                if (q == null) {
                    q = new f_2(6);
                    this.queue = q;
                }
                // The error takes the first queued slot so it is delivered ahead of pending items.
                ((Object[]) q.b)[0] = new d_2(e);
                return;
            } else {
                terminated = true;
                completed = true;
            }
        }
        if (report) {
            O4_2.b(e);
        } else {
            this.downstream.onError(e);
        }
    }
}
