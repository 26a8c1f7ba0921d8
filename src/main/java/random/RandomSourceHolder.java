package random;

import platform.PlatformInfo;
import platformrandom.DefaultRandomSource;

public abstract class RandomSourceHolder {
    /**
     * Safe to build before IMPLEMENTATION is set, because nextInt reads it only when called.
     */
    public static final RandomFacade FACADE = new RandomFacade();
    public static final RandomSource IMPLEMENTATION;

    static {
        // A reported version below 34 selects the thread-local source
        Integer sdkVersion = PlatformInfo.sdkVersion;
        // An unknown (null) version falls through to DefaultRandomSource.
        RandomSource implementation = (sdkVersion != null && sdkVersion.intValue() < 34) ? new ThreadLocalRandomSource() : new DefaultRandomSource();
        IMPLEMENTATION = implementation;
    }
}
