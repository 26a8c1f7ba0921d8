// Stand-in for an AndroidX EmojiCompat internal (the font request metadata loader; emoji2 is not on the build path).
package emoji;

import java.util.concurrent.ThreadPoolExecutor;

public class FontMetadataLoader implements MetadataLoader {
    public final Object lock = new Object();
    public ThreadPoolExecutor executor;

    /** Loads nothing: the stand-in has no font to load, so it reports a failure. */
    @Override
    public void load(LoadCallbackAdapter callback) {
        callback.onFailed(new RuntimeException("No emoji font"));
    }
}
