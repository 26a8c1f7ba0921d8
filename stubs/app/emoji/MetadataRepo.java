// Stand-in for AndroidX Emoji2's metadata repository (its constructor is internal); members called only.
package app.emoji;

import android.graphics.Typeface;

public class MetadataRepo {
    public MetadataRepo(Typeface typeface, Object metadataList) {
    }
}
