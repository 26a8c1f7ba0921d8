package random;

import A1.h_2;

import java.util.Random;

public final class ThreadLocalRandomSource extends RandomSource {
    public final h_2 randomHolder = new h_2(15);

    @Override
    public final Random getRandom() {
        // A holder value that is not a Random fails the cast with ClassCastException.
        Object obj = this.randomHolder.get();
        return (Random) obj;
    }
}
