package album;

import android.view.View;

import com.lordevo.smart.printer.mobile.printshare.scanner.activities.photos.PhotoViewerActivity;

import databinding.ActivityPhotoViewerBinding;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Observer callback for PhotoViewerActivity. Id 0 receives a permission flag, and any other id
 * receives a list of device images.
 */
public final class PhotoViewerStateObserver extends Lambda implements Function1 {
    public final int $r8$classId;
    public final PhotoViewerActivity activity;

    public PhotoViewerStateObserver(PhotoViewerActivity activity, int i) {
        super(1);
        this.$r8$classId = i;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        // Both cases first hide the loading view when a binding exists.
        View view = null;
        switch (this.$r8$classId) {
            case 0:
                PhotoViewerActivity this$0 = this.activity;
                Boolean hasPermission = (Boolean) obj;
                ActivityPhotoViewerBinding infoBinding = (ActivityPhotoViewerBinding) this$0.binding;
                if (infoBinding != null) {
                    view = infoBinding.loadingView;
                }
                if (view != null) {
                    view.setVisibility(8);
                }
                // A null flag throws here.
                Intrinsics.checkNotNull(hasPermission);
                // With permission the photos load at once; otherwise the view model's loadImages
                // runs.
                if (hasPermission.booleanValue()) {
                    this$0.loadPhotos();
                    break;
                } else {
                    this$0.getPhotoViewModel().loadImages();
                    break;
                }
            default:
                PhotoViewerActivity this$02 = this.activity;
                List list = (List) obj;
                ActivityPhotoViewerBinding infoBinding2 = (ActivityPhotoViewerBinding) this$02.binding;
                if (infoBinding2 != null) {
                    view = infoBinding2.loadingView;
                }
                if (view != null) {
                    view.setVisibility(8);
                }
                List list2 = ImageStore.currentImages;
                // A null list throws here.
                Intrinsics.checkNotNull(list);
                // The list replaces PhotoCache.deviceImages before loadPhotos runs.
                ImageStore.deviceImages = list;
                this$02.loadPhotos();
                break;
        }
        return Unit.INSTANCE;
    }
}
