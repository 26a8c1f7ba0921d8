package app.session2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SettingsStateContinuation extends ContinuationImpl {
    public k_2 firstResult;
    public Object savedValue;
    public int stateBits;
    public final k_2 owner;

    public SettingsStateContinuation(k_2 settings, Continuation continuation) {
        super(continuation);
        this.owner = settings;
    }

    /**
     * Stores the result, sets the top bit, and resumes the owner with this continuation.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        this.savedValue = obj;
        this.stateBits |= Integer.MIN_VALUE;
        return this.owner.b(this);
    }
}
