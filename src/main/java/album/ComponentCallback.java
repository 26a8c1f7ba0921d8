/*
 * Runs a setup step chosen by kind when the owning activity's context becomes available. Kinds 0,
 * 1 and 2 cast the owner to a specific photos activity and, the first time only, set that
 * activity's flag and fetch its generated component cast to the matching injector interface; later
 * calls return at once. Any other kind performs AppCompat delegate setup on the owner.
 */
package album;

import base.AlbumPhotosActivityInjector;
import base.PhotoViewerActivityInjector;
import base.PhotosActivityInjector;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.savedstate.SavedStateRegistry;

import com.lordevo.smart.printer.mobile.printshare.scanner.activities.photos.AlbumPhotosActivity;
import com.lordevo.smart.printer.mobile.printshare.scanner.activities.photos.PhotoViewerActivity;
import com.lordevo.smart.printer.mobile.printshare.scanner.activities.photos.PhotosActivity;

public final class ComponentCallback implements OnContextAvailableListener {
    /**
     * For kinds 0 to 2 this must match the owner's runtime type, or the cast in onContextAvailable
     * throws ClassCastException.
     */
    public final int kind;
    public final AppCompatActivity owner;

    public ComponentCallback(AppCompatActivity activity, int kind) {
        this.kind = kind;
        this.owner = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        switch (kind) {
            case 0:
                AlbumPhotosActivity albumPhotos = (AlbumPhotosActivity) this.owner;
                // The flag makes this step run at most once per activity instance even if the
                // listener fires again.
                if (!albumPhotos.isInjected) {
                    albumPhotos.isInjected = true;
                    ((AlbumPhotosActivityInjector) albumPhotos.generatedComponent()).getClass();
                    return;
                }
                return;
            case 1:
                PhotoViewerActivity photoViewer = (PhotoViewerActivity) this.owner;
                if (!photoViewer.componentCreated) {
                    photoViewer.componentCreated = true;
                    ((PhotoViewerActivityInjector) photoViewer.generatedComponent()).getClass();
                    return;
                }
                return;
            case 2:
                PhotosActivity photos = (PhotosActivity) this.owner;
                if (!photos.componentCreated) {
                    photos.componentCreated = true;
                    ((PhotosActivityInjector) photos.generatedComponent()).getClass();
                    return;
                }
                return;
            // Installs AppCompat's view factory, then creates the delegate from the state saved
            // under androidx:appcompat; consuming removes that state from the registry, so it is
            // handed over only once.
            default:
                AppCompatActivity activity = this.owner;
                AppCompatDelegate delegate = activity.getDelegate();
                delegate.installViewFactory();
                delegate.onCreate(activity.getSavedStateRegistry().consumeRestoredStateForKey("androidx:appcompat"));
                return;
        }
    }
}
