/*
 * A suspend lambda that takes a String message and logs it as a failed remote config fetch. invoke
 * creates a new instance through create, which stores the message, and then runs invokeSuspend
 * directly. That body never suspends and always returns Unit.
 */
package app.session2;

import android.util.Log;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class RemoteConfigFetchFunction extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object errorMessage;

    public RemoteConfigFetchFunction(int arity, Continuation completion) {
        super(arity, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // If the lambda is resumed with a failure, the exception is rethrown here and nothing is
        // logged.
        ResultKt.throwOnFailure(result);
        Log.e("SessionConfigFetcher", "Error failing to fetch the remote configs: " + ((String) this.errorMessage));
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // A new instance is built for each call, so messages from concurrent invocations never
        // overwrite each other's errorMessage field.
        RemoteConfigFetchFunction remoteConfigFetchFunction = new RemoteConfigFetchFunction(2, continuation);
        remoteConfigFetchFunction.errorMessage = obj;
        return remoteConfigFetchFunction;
    }

    @Override // s7.p
    public final Object invoke(Object obj, Object obj2) {
        return ((RemoteConfigFetchFunction) create((String) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
