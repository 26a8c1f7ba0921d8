/*
 * Continuation state for SessionsSettings.updateSettings. On resume it saves the result, sets the
 * sign bit of stateBits, and calls updateSettings again with itself.
 */
package app.session2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SettingsStateContinuation extends ContinuationImpl {
    public SessionsSettings firstResult;
    public Object savedValue;
    public int stateBits;
    public final SessionsSettings owner;

    public SettingsStateContinuation(SessionsSettings settings, Continuation continuation) {
        super(continuation);
        this.owner = settings;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.savedValue = obj;
        this.stateBits |= Integer.MIN_VALUE;
        return this.owner.updateSettings(this);
    }
}
