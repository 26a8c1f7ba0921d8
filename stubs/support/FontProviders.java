// Stand-in for an AndroidX EmojiCompat internal (finds the emoji font provider; emoji2 is not on the build path).
package support;

import android.content.Context;

import common.FontLoaderConfig;

public final class FontProviders {
    /** The config of the system's emoji font provider; the stand-in finds none. */
    public static FontLoaderConfig find(Context context) {
        return null;
    }
}
