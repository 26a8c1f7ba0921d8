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

/**
 * Click callback for an album image that receives a position and an ImageModel.
 */
public final class ImageClickHandler extends Lambda implements Function2 {
    public final AlbumPhotosActivity activity;
    public final List imageList;

    public ImageClickHandler(AlbumPhotosActivity albumPhotosActivity, List list) {
        super(2);
        this.activity = albumPhotosActivity;
        this.imageList = list;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        ((Number) obj).intValue();
        // The position argument is unboxed and then dropped. The index is recomputed from the list
        // below.
        ImageModel imageModel = (ImageModel) obj2;
        // One-shot flag. The first click after it is set opens LabelViewActivity, and the flag is
        // cleared so later clicks open the viewer.
        if (AppUtilsKt.pickingLabelPhoto) {
            AlbumPhotosActivity albumPhotosActivity = this.activity;
            // A null model stores the string "null", not a null value.
            DocumentUtils.selectedImageUri = String.valueOf(imageModel != null ? imageModel.contentUri : null);
            albumPhotosActivity.startActivity(new Intent(albumPhotosActivity, LabelViewActivity.class));
            AppUtilsKt.pickingLabelPhoto = false;
        } else {
            AlbumPhotosActivity albumPhotosActivity2 = this.activity;
            List list = this.imageList;
            Intrinsics.checkNotNullExpressionValue(list, "$imageList");
            // Gives -1 if the model is not in the list, and the first match if it appears twice.
            int indexOf = list.indexOf(imageModel);
            // Shared list is set before the viewer starts, so the viewer sees this list.
            ImageStore.currentImages = list;
            Intent intent = new Intent(albumPhotosActivity2, PhotoViewerActivity.class);
            intent.putExtra("image_position", indexOf);
            intent.putExtra("from_image_album", true);
            intent.putExtra("albumId", albumPhotosActivity2.albumId);
            albumPhotosActivity2.startActivity(intent);
        }
        return Unit.INSTANCE;
    }
}
