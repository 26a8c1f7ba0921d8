/*
 * Keeps no state of its own. Both the getter and the setter forward to ImageUris.current.
 */
package common

import android.net.Uri
import app.permission.ImageUris

/** The image on screen in the photo viewer; the same value as ImageUris.current. */
object CurrentImage {
    var uri: Uri?
        get() = ImageUris.current
        set(value) {
            ImageUris.current = value
        }
}
