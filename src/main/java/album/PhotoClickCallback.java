/*
 * Turns a media-list click into an activity launch from the given fragment, chosen by kind and by
 * the static label-picking flag. Kind 1 either stores the tapped image's URI for the label screen
 * or points ImageStore at the device images and opens the viewer at the clicked position. Kind 2
 * stores the album name in a static field before opening the album by id.
 */
package album;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import app.gallery.model.ImageModel;
import app.media.AppUtilsKt;
import app.media.DocumentUtils;
import app.permission.ImageUris;

import com.lordevo.smart.printer.mobile.printshare.scanner.activities.label.LabelViewActivity;
import com.lordevo.smart.printer.mobile.printshare.scanner.activities.photos.AlbumPhotosActivity;
import com.lordevo.smart.printer.mobile.printshare.scanner.activities.photos.PhotoViewerActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * MediaAdapter click callbacks of the photo fragments. Kind 1 (ListPhotosFragment) gets a position
 * and an ImageModel and opens the viewer there (or, for a label, the label sheet); kind 2 (GridPhotosFragment) gets an album id and
 * name and opens that album.
 */
public final class PhotoClickCallback extends Lambda implements Function2 {
    public final Fragment fragment;
    public final int kind;

    public PhotoClickCallback(Fragment fragment, int kind) {
        super(2);
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Intent intent;
        // The label branch wins over the viewer only for kind 1. A null model there stores the
        // string "null", because String.valueOf turns a null reference into that text.
        if (this.kind == 1 && AppUtilsKt.pickingLabelPhoto) {
            // A label asked for a picture: it goes to the label sheet once, as ImageClickHandler does.
            DocumentUtils.selectedImageUri = String.valueOf(obj2 != null ? ((ImageModel) obj2).contentUri : null);
            // Cleared right away, so the next tap in the list opens the viewer again.
            AppUtilsKt.pickingLabelPhoto = false;
            intent = new Intent(this.fragment.requireContext(), LabelViewActivity.class);
        } else if (this.kind == 1) {
            // The viewer shows the shared list, so it is pointed at the device images first.
            ImageStore.currentImages = ImageStore.deviceImages;
            intent = new Intent(this.fragment.requireContext(), PhotoViewerActivity.class);
            intent.putExtra("image_position", ((Number) obj).intValue());
        } else {
            ImageUris.albumName = (String) obj2;
            intent = new Intent(this.fragment.requireContext(), AlbumPhotosActivity.class);
            // The album id is read as a long, whatever Number subtype arrives.
            intent.putExtra("albumId", ((Number) obj).longValue());
        }
        this.fragment.startActivity(intent);
        return Unit.INSTANCE;
    }
}
