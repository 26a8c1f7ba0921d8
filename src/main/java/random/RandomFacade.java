/*
 * Serializable facade drawing bounded ints from the shared, version-selected random source.
 */
package random;

import java.io.Serializable;

public final class RandomFacade extends RandomSourceHolder implements Serializable {
    public final int nextInt(int bound) {
        return IMPLEMENTATION.getRandom().nextInt(bound);
    }
}
