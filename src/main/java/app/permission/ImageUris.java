/*
 * Holds static image references shared between screens, and creates uniquely named empty JPEG
 * files through one helper.
 */
package app.permission;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.IOException;

/** Static hand-over of the image being scanned, viewed or edited between screens. */
public final class ImageUris {
    public static String path;
    public static Uri primaryUri;
    public static Uri secondaryUri;
    public static Uri imageUri;
    public static Uri current;
    /**
     * The album name starts empty and never null; the other fields start null.
     */
    public static String albumName = "";

    /** A new empty file for an editor's output, in the app's cache. */
    public static File getTempFile(Context context) {
        return newFile(context.getCacheDir(), "temp_");
    }

    /** A new empty file for a photo edited from the viewer, in the app's cache. */
    public static File getOutputFile(Context context) {
        return newFile(context.getCacheDir(), "edited_");
    }

    /** A new empty image file in the app's pictures folder. */
    public static File createImageFile(Context context) {
        File dir = context.getExternalFilesDir("Pictures");
        // When external app storage is unavailable, the internal files folder is used instead.
        return newFile(dir != null ? dir : context.getFilesDir(), "IMG_");
    }

    private static File newFile(File dir, String prefix) {
        try {
            // A null folder, or one that cannot be created, gives null, as does an I/O failure, so
            // every caller gets null on failure.
            if (dir == null || !dir.exists() && !dir.mkdirs()) return null;
            // createTempFile creates the empty file and adds its own unique part before .jpg, for
            // example temp_<millis>_<random>.jpg.
            return File.createTempFile(prefix + System.currentTimeMillis() + "_", ".jpg", dir);
        } catch (IOException e) {
            return null;
        }
    }
}
