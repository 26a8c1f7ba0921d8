// Stand-in for an AndroidX EmojiCompat internal (the default config's background loader; emoji2 is not on the build path); the field read only.
package emojiload;

import android.content.Context;

public class EmojiLoader {
    public final Context context;

    public EmojiLoader(Context context) {
        this.context = context;
    }
}
