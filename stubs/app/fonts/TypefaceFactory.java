// Stand-in for AndroidX Core's typeface builder (TypefaceCompat internals); members called only.
package app.fonts;

import android.content.Context;
import android.graphics.Typeface;

public class TypefaceFactory {
    public static final TypefaceFactory impl = new TypefaceFactory();

    /**
     * Always null here; TypefaceCompat builds a Typeface from the fetched fonts.
     */
    public Typeface createFromFonts(Context context, FontResult[] fonts, int style) {
        return null;
    }
}
