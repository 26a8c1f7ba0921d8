/*
 * Holds the context used for MediaStore queries and two static image lists shared across screens,
 * both starting as one empty list.
 */
package album;

import android.content.Context;

import app.gallery.model.ImageModel;

import kotlin.collections.EmptyList;

import java.util.List;

public final class ImageStore {
    public static List<ImageModel> deviceImages;
    public static List<ImageModel> currentImages = ImageStore.deviceImages = (List) EmptyList.INSTANCE;
    public final Context context;

    public ImageStore(Context context) {
        this.context = context;
    }
}
