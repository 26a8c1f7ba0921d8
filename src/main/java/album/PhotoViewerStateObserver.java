/*
 * Reacts to values delivered to the photo viewer, with kind choosing how the value is read. Both
 * kinds first hide the binding's loading view, if the binding exists. Kind 0 takes a Boolean and
 * either calls loadPhotos or asks the view model to loadImages. Any other kind takes a list,
 * stores it in the shared ImageStore.deviceImages and then calls loadPhotos.
 */
package album;

import android.view.View;

import com.lordevo.smart.printer.mobile.printshare.scanner.activities.photos.PhotoViewerActivity;

import databinding.ActivityPhotoViewerBinding;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PhotoViewerStateObserver extends Lambda implements Function1 {
    public final int kind;
    public final PhotoViewerActivity activity;

    public PhotoViewerStateObserver(PhotoViewerActivity activity, int kind) {
        super(1);
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object value) {
        View view = null;
        switch (this.kind) {
            case 0:
                PhotoViewerActivity viewer = this.activity;
                Boolean hasPermission = (Boolean) value;
                ActivityPhotoViewerBinding binding = (ActivityPhotoViewerBinding) viewer.binding;
                if (binding != null) {
                    view = binding.loadingView;
                }
                if (view != null) {
                    view.setVisibility(View.GONE);
                }
                // A null Boolean throws here, after the loading view is already hidden.
                Intrinsics.checkNotNull(hasPermission);
                if (hasPermission.booleanValue()) {
                    viewer.loadPhotos();
                    break;
                } else {
                    viewer.getPhotoViewModel().loadImages();
                    break;
                }
            default:
                PhotoViewerActivity viewer2 = this.activity;
                List images = (List) value;
                ActivityPhotoViewerBinding binding2 = (ActivityPhotoViewerBinding) viewer2.binding;
                if (binding2 != null) {
                    view = binding2.loadingView;
                }
                if (view != null) {
                    view.setVisibility(View.GONE);
                }
                Intrinsics.checkNotNull(images);
                // Written before loadPhotos is called; a null list throws on the line above and
                // leaves the previous list in place.
                ImageStore.deviceImages = images;
                viewer2.loadPhotos();
                break;
        }
        return Unit.INSTANCE;
    }
}
