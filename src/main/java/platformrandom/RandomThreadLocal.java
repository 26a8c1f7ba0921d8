/*
 * initialValue runs once per thread, on that thread's first get, and creates a new Random whatever
 * kind holds, so no Random is shared across threads.
 */
package platformrandom;

import java.util.Random;

/**
 * Per-thread value chosen by kind; kind 15 (the only one built) gives each thread its own Random.
 */
public final class RandomThreadLocal extends ThreadLocal<Object> {
    public final int kind;

    public RandomThreadLocal(int kind) {
        this.kind = kind;
    }

    @Override
    protected Object initialValue() {
        return new Random();
    }
}
