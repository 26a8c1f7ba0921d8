/*
 * Random source that returns, on every getRandom call, the object held in its RandomThreadLocal,
 * cast to Random.
 */
package random;

import platformrandom.RandomThreadLocal;

import java.util.Random;

public final class ThreadLocalRandomSource extends RandomSource {
    public final RandomThreadLocal randomHolder = new RandomThreadLocal(15);

    @Override
    public final Random getRandom() {
        Object obj = this.randomHolder.get();
        return (Random) obj;
    }
}
