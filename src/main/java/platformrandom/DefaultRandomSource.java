/*
 * Gives RandomSource the calling thread's ThreadLocalRandom, so threads drawing numbers never
 * share one generator.
 */
package platformrandom;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

import random.RandomSource;

public final class DefaultRandomSource extends RandomSource {
    @Override
    public Random getRandom() {
        return ThreadLocalRandom.current();
    }
}
