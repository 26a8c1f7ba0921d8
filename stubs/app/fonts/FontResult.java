// Stand-in for AndroidX Core's font fetch result (FontsContractCompat internals); members called only.
package app.fonts;

import android.net.Uri;

public class FontResult {
    public int resultCode;
    public Uri uri;
}
