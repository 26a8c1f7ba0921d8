package app.billing;

import coroutines.CoroutineScope;

import core.Unit;

import suspend.SuspendLambda;

import cache.CacheSource;

import data.BillingState;

import app.permission.ResultsKt;

import continuation.Continuation;

import functions.Function2;

/**
 * Clears the shared billing cache source when one is set; with none set it does nothing.
 */
public final class CacheClearCoroutine extends SuspendLambda implements Function2 {
    public CacheClearCoroutine(int arg, Continuation cont) {
        super(arg, cont);
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        return ((CacheClearCoroutine) this.create((CoroutineScope) o, (Continuation) o1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object o, Continuation cont) {
        // Ignores the scope argument; only the continuation is carried over.
        return new CacheClearCoroutine(2, cont);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CacheSource source;
        // A failure result passed in is rethrown before the cache is touched.
        ResultsKt.throwOnFailure(obj);
        source = BillingState.cacheSource;
        if (source != null) {
            source.clear();
        }
        return Unit.INSTANCE;
    }
}
