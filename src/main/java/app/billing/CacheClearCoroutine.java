/*
 * Runs as a coroutine body that empties the cache source held in BillingState, if one is set, and
 * returns Unit without ever suspending.
 */
package app.billing;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import cache.CacheSource;

import data.BillingState;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

public final class CacheClearCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public CacheClearCoroutine(int arg, Continuation cont) {
        super(arg, cont);
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        return ((CacheClearCoroutine) this.create((CoroutineScope) o, (Continuation) o1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object o, Continuation cont) {
        // The scope argument is ignored; each new instance gets arity 2 and the caller's
        // continuation.
        return new CacheClearCoroutine(2, cont);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CacheSource source;
        // Rethrows the exception if the value this body resumes with is a failure result.
        ResultKt.throwOnFailure(obj);
        source = BillingState.cacheSource;
        // A null cache source means there is nothing to clear, so the body skips the call and
        // still returns Unit.
        if (source != null) {
            source.clear();
        }
        return Unit.INSTANCE;
    }
}
