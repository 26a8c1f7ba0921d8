/*
 * Holds the state of a suspended SessionDependencies.getSubscribers call between resumptions. That
 * state is the maps, the iterator, the mutex, the current key and entry it was working on, and a
 * label that tells the call where to resume.
 */
package app.session;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.sync.Mutex;

import java.util.Iterator;
import java.util.Map;

public final class DependencyContinuation extends ContinuationImpl {
    public Map dependencies;
    public Iterator iterator;
    public Mutex mutex;
    public Object result;
    public Dependency subscriber;
    public Map subscribers;
    public Object key;
    public int label;
    public final SessionDependencies this$0;

    public DependencyContinuation(SessionDependencies owner, Continuation continuation) {
        super(continuation);
        this.this$0 = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // the sign bit marks a resumption for the suspending method
        this.label |= Integer.MIN_VALUE;
        // Re-enters getSubscribers with this object, so the call can resume from the saved fields.
        return this.this$0.getSubscribers(this);
    }
}
