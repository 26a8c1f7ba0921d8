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

/**
 * Runs once the activity's context is available. kind selects which activity type owner must be.
 */
public final class ComponentCallback implements OnContextAvailableListener {
    public final int kind;
    public final AppCompatActivity owner;

    public ComponentCallback(AppCompatActivity componentActivity, int i) {
        this.kind = i;
        this.owner = componentActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        switch (kind) {
            case 0:
                AlbumPhotosActivity albumPhotosActivity = (AlbumPhotosActivity) this.owner;
                // The flag makes the component fetch happen once per activity instance.
                if (!albumPhotosActivity.isInjected) {
                    albumPhotosActivity.isInjected = true;
                    ((AlbumPhotosActivityInjector) albumPhotosActivity.generatedComponent()).getClass();
                    return;
                }
                return;
            case 1:
                PhotoViewerActivity photoViewerActivity = (PhotoViewerActivity) this.owner;
                if (!photoViewerActivity.componentCreated) {
                    photoViewerActivity.componentCreated = true;
                    ((PhotoViewerActivityInjector) photoViewerActivity.generatedComponent()).getClass();
                    return;
                }
                return;
            case 2:
                PhotosActivity photosActivity = (PhotosActivity) this.owner;
                if (!photosActivity.componentCreated) {
                    photosActivity.componentCreated = true;
                    ((PhotosActivityInjector) photosActivity.generatedComponent()).getClass();
                    return;
                }
                return;
            default:
                // Installs the AppCompat view factory and replays the delegate's onCreate. It
                // passes the state restored under "androidx:appcompat", which is consumed and not
                // returned again.
                AppCompatActivity componentActivity = this.owner;
                AppCompatDelegate delegate = componentActivity.getDelegate();
                delegate.installViewFactory();
                delegate.onCreate(componentActivity.getSavedStateRegistry().consumeRestoredStateForKey("androidx:appcompat"));
                return;
        }
    }
}
