/*
 * Each nextInt asks the subclass for its Random again; bound must be positive, or Random throws.
 */
package random;

import java.util.Random;

/**
 * Random numbers drawn from the java.util.Random that a subclass supplies.
 */
public abstract class RandomSource {
    public abstract Random getRandom();

    public int nextInt(int bound) {
        return getRandom().nextInt(bound);
    }
}
