// Stand-in for AndroidX Emoji2's font request metadata loader (package-private in the library); members called only.
package app.emoji;

import android.content.Context;

import app.fonts.FontResult;

public class FontMetadataLoader {
    public final Object lock = new Object();
    public Callback callback;
    public Context context;

    /**
     * Asks no font provider here, unlike Emoji2's loader.
     */
    public FontResult fetchFont() {
        return new FontResult();
    }

    public void cleanUp() {
    }

    public interface Callback {
        void onLoaded(MetadataRepo repo);

        void onFailed(Throwable error);
    }
}
