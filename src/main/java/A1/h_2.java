package A1;

import java.util.Random;

/**
 * Per-thread value chosen by kind; kind 15 (the only one built) gives each thread its own Random.
 */
public final class h_2 extends ThreadLocal<Object> {
    public final int kind;

    public h_2(int kind) {
        this.kind = kind;
    }

    @Override
    protected Object initialValue() {
        return new Random();
    }
}
