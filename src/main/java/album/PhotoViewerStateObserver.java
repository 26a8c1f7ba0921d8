package album;

import android.view.View;

import com.lordevo.smart.printer.mobile.printshare.scanner.activities.photos.PhotoViewerActivity;

import app.binding.InfoBinding;

import java.util.List;

/**
 * Observer callback for PhotoViewerActivity. Id 0 receives a permission flag, and any other id
 * receives a list of device images.
 */
public final class PhotoViewerStateObserver extends t7.j implements s7.l_2 {
    public final int $r8$classId;
    public final PhotoViewerActivity activity;

    public PhotoViewerStateObserver(PhotoViewerActivity activity, int i) {
        super(1);
        this.$r8$classId = i;
        this.activity = activity;
    }

    @Override
    public final Object h(Object obj) {
        // Both cases first hide the loading view when a binding exists.
        View view = null;
        switch (this.$r8$classId) {
            case 0:
                PhotoViewerActivity this$0 = this.activity;
                Boolean hasPermission = (Boolean) obj;
                InfoBinding infoBinding = (InfoBinding) this$0.binding;
                if (infoBinding != null) {
                    view = infoBinding.loadingView;
                }
                if (view != null) {
                    view.setVisibility(8);
                }
                // A null flag throws here.
                t7.i.c(hasPermission);
                // With permission the photos load at once; otherwise the view model's loadImages
                // runs.
                if (hasPermission.booleanValue()) {
                    int i = PhotoViewerActivity.$r8$clinit;
                    this$0.loadPhotos();
                    break;
                } else {
                    int i2 = PhotoViewerActivity.$r8$clinit;
                    this$0.getPhotoViewModel().loadImages();
                    break;
                }
            default:
                PhotoViewerActivity this$02 = this.activity;
                List list = (List) obj;
                InfoBinding infoBinding2 = (InfoBinding) this$02.binding;
                if (infoBinding2 != null) {
                    view = infoBinding2.loadingView;
                }
                if (view != null) {
                    view.setVisibility(8);
                }
                List list2 = PhotoCache.photos;
                // A null list throws here.
                t7.i.c(list);
                // The list replaces PhotoCache.deviceImages before loadPhotos runs.
                PhotoCache.deviceImages = list;
                int i3 = PhotoViewerActivity.$r8$clinit;
                this$02.loadPhotos();
                break;
        }
        return h7.s_2.a;
    }
}
