/*
 * Continuation state for RemoteSettings.updateSettings. On resume it saves the result, sets the
 * sign bit of stateBits, and calls updateSettings again with itself so the method can continue
 * from its saved state.
 */
package app.session2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.sync.Mutex;

public final class SettingsContinuation extends ContinuationImpl {
    public Object firstResult;
    public Mutex secondResult;
    public Object savedValue;
    public int stateBits;
    public final RemoteSettings owner;

    public SettingsContinuation(RemoteSettings remoteSettings, Continuation continuation) {
        super(continuation);
        this.owner = remoteSettings;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.savedValue = obj;
        this.stateBits |= Integer.MIN_VALUE;
        return this.owner.updateSettings(this);
    }
}
