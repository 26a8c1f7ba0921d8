package app.session2;

import android.util.Log;

import app.permission.W4;

/**
 * Logs a failure to fetch remote configs, using the message carried by this instance.
 */
public final class RemoteConfigFetchFunction extends m7.i implements s7.p {
    public Object errorMessage;

    public RemoteConfigFetchFunction(int arity, k7.d_2 completion) {
        super(arity, completion);
    }

    @Override
    public final Object n(Object result) {
        W4.b(result);
        Log.e("SessionConfigFetcher", "Error failing to fetch the remote configs: " + ((String) this.errorMessage));
        return h7.s_2.a;
    }

    /**
     * Builds a new instance for each call, so the message is never shared between calls.
     */
    @Override
    public final k7.d_2 l(Object obj, k7.d_2 continuation) {
        RemoteConfigFetchFunction remoteConfigFetchFunction = new RemoteConfigFetchFunction(2, continuation);
        remoteConfigFetchFunction.errorMessage = obj;
        return remoteConfigFetchFunction;
    }

    /**
     * Creates the instance and runs it at once with the unit value.
     */
    @Override // s7.p
    public final Object f(Object obj, Object obj2) {
        return ((RemoteConfigFetchFunction) l((String) obj, (k7.d_2) obj2)).n(h7.s_2.a);
    }
}
