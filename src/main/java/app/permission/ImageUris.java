package app.permission;

import android.net.Uri;

/** Static hand-over of the images and album name between screens. */
public final class ImageUris {
    public static Uri primaryUri;
    public static Uri secondaryUri;
    public static Uri current;
    public static String albumName = "";

    private ImageUris() {
    }
}
