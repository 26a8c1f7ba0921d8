package app.session2;

public final class SettingsContinuation extends m7.c_2 {
    public Object firstResult;
    public L7.a_2 secondResult;
    public Object savedValue;
    public int stateBits;
    public final DeferredAction owner;

    public SettingsContinuation(DeferredAction deferredAction, k7.d_2 continuation) {
        super(continuation);
        this.owner = deferredAction;
    }

    /**
     * Stores the result and sets only the top bit of stateBits, leaving the lower bits unchanged.
     */
    @Override
    public final Object n(Object obj) {
        this.savedValue = obj;
        this.stateBits |= Integer.MIN_VALUE;
        return this.owner.k(this);
    }
}
