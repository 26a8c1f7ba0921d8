/*
 * Holds the album screens' LiveData and starts the background loads that fill it. Each load method
 * launches a new coroutine on the IO dispatcher in the ViewModel's scope; the job reads repository
 * for its context and posts into one of the mutable fields, which observers see through the public
 * field holding the same object.
 */
package album;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.gallery.model.AlbumModel;
import app.gallery.model.ImageModel;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import java.util.List;

public final class AlbumViewModel extends ViewModel {
    /**
     * Each public LiveData field is the same instance as its mutable counterpart; the pairs differ
     * only in their declared generic types.
     */
    public final MutableLiveData<List<AlbumModel>> buckets;
    public final MutableLiveData<List<ImageModel>> bucketImages;
    public final MutableLiveData<Boolean> loadStatus;
    public final MutableLiveData mutableBuckets;
    public final MutableLiveData mutableBucketImages;
    public final MutableLiveData mutableLoadStatus = new MutableLiveData();
    public final ImageStore repository;
    public final SavedStateHandle savedState;

    public AlbumViewModel(ImageStore imageStore, SavedStateHandle savedStateHandle) {
        // Only the saved-state handle is checked; a null store would fail later, when a job reads
        // its context.
        Intrinsics.checkNotNullParameter(savedStateHandle, "savedStateHandle");
        this.repository = imageStore;
        this.savedState = savedStateHandle;
        this.loadStatus = this.mutableLoadStatus;
        MutableLiveData mutableLiveData = new MutableLiveData();
        this.mutableBucketImages = mutableLiveData;
        this.bucketImages = mutableLiveData;
        MutableLiveData mutableLiveData2 = new MutableLiveData();
        this.mutableBuckets = mutableLiveData2;
        this.buckets = mutableLiveData2;
    }

    /**
     * Calls are not deduplicated: two calls run two jobs that both post, and whichever posts last
     * sets the value.
     */
    public final void loadImages() {
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new DeviceImagesLoadJob(this, null));
    }

    public final void loadBuckets() {
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new BucketLoadJob(this, null));
    }

    public final void loadBucketImages(long bucketId) {
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new BucketImagesLoadJob(this, bucketId, null));
    }
}
