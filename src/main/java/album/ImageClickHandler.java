/*
 * Handles a tap on an image in the album grid, given the position and the tapped ImageModel. While
 * the global pickingLabelPhoto flag is set it hands the image to the label screen and clears the
 * flag; otherwise it opens the photo viewer at the tapped image within this album's list.
 */
package album;

import android.content.Intent;

import app.gallery.model.ImageModel;
import app.media.AppUtilsKt;
import app.media.DocumentUtils;

import com.lordevo.smart.printer.mobile.printshare.scanner.activities.label.LabelViewActivity;
import com.lordevo.smart.printer.mobile.printshare.scanner.activities.photos.AlbumPhotosActivity;
import com.lordevo.smart.printer.mobile.printshare.scanner.activities.photos.PhotoViewerActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;

public final class ImageClickHandler extends Lambda implements Function2 {
    public final AlbumPhotosActivity activity;
    public final List imageList;

    public ImageClickHandler(AlbumPhotosActivity activity, List images) {
        super(2);
        this.activity = activity;
        this.imageList = images;
    }

    @Override
    public Object invoke(Object position, Object model) {
        ((Number) position).intValue();
        ImageModel imageModel = (ImageModel) model;
        if (AppUtilsKt.pickingLabelPhoto) {
            AlbumPhotosActivity activity = this.activity;
            // A null model stores the text null, because String.valueOf turns a null reference
            // into that string.
            DocumentUtils.selectedImageUri = String.valueOf(imageModel != null ? imageModel.contentUri : null);
            activity.startActivity(new Intent(activity, LabelViewActivity.class));
            // Cleared after the label screen starts, so the next tap opens the viewer instead.
            AppUtilsKt.pickingLabelPhoto = false;
        } else {
            AlbumPhotosActivity albumActivity = this.activity;
            List images = this.imageList;
            Intrinsics.checkNotNullExpressionValue(images, "$imageList");
            // Found with equals in the captured list rather than taken from the position argument;
            // an image missing from the list gives -1.
            int index = images.indexOf(imageModel);
            // The list travels through this static field; the intent carries only the index, an
            // album flag and the album ID.
            ImageStore.currentImages = images;
            Intent intent = new Intent(albumActivity, PhotoViewerActivity.class);
            intent.putExtra("image_position", index);
            intent.putExtra("from_image_album", true);
            intent.putExtra("albumId", albumActivity.albumId);
            albumActivity.startActivity(intent);
        }
        return Unit.INSTANCE;
    }
}
