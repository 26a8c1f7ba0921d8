package app.session2;

public final class SettingsStateContinuation extends m7.c_2 {
    public k_2 firstResult;
    public Object savedValue;
    public int stateBits;
    public final k_2 owner;

    public SettingsStateContinuation(k_2 settings, k7.d_2 continuation) {
        super(continuation);
        this.owner = settings;
    }

    /**
     * Stores the result, sets the top bit, and resumes the owner with this continuation.
     */
    @Override
    public final Object n(Object obj) {
        this.savedValue = obj;
        this.stateBits |= Integer.MIN_VALUE;
        return this.owner.b(this);
    }
}
