// Stand-in for AndroidX Core's file mapping helper (TypefaceCompatUtil internals); members called only.
package app.permission;

import android.content.Context;
import android.net.Uri;

import java.nio.MappedByteBuffer;

public class BufferMapper {
    /**
     * Always null here; AndroidX maps the font file into memory.
     */
    public static MappedByteBuffer map(Context context, Uri uri) {
        return null;
    }
}
