package album;

import D7.E_2;
import D7.M_2;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import kotlin.jvm.internal.Intrinsics;

/**
 * Exposes album data. Each public LiveData is the same object as its mutable field.
 */
public final class AlbumViewModel extends ViewModel {
    public final MutableLiveData buckets;
    public final MutableLiveData bucketImages;
    public final MutableLiveData loadStatus;
    public final MutableLiveData mutableBuckets;
    public final MutableLiveData mutableBucketImages;
    /**
     * Field initialisers run before the constructor body, so loadStatus gets this non-null
     * instance.
     */
    public final MutableLiveData mutableLoadStatus = new MutableLiveData();
    public final ImageStore repository;
    public final SavedStateHandle savedState;

    public AlbumViewModel(ImageStore imageStore, SavedStateHandle savedStateHandle) {
        Intrinsics.checkNotNullParameter(savedStateHandle, "savedStateHandle");
        this.repository = imageStore;
        this.savedState = savedStateHandle;
        this.loadStatus = this.mutableLoadStatus;
        // Both fields reference one object, so values set through the mutable field reach
        // observers of bucketImages.
        MutableLiveData mutableLiveData = new MutableLiveData();
        this.mutableBucketImages = mutableLiveData;
        this.bucketImages = mutableLiveData;
        MutableLiveData mutableLiveData2 = new MutableLiveData();
        this.mutableBuckets = mutableLiveData2;
        this.buckets = mutableLiveData2;
    }

    public final void loadImages() {
        // Bound to viewModelScope, so the load is cancelled when the ViewModel is cleared.
        E_2.m(ViewModelKt.getViewModelScope(this), M_2.b, new DeviceImagesLoadJob(this, null), 2);
    }
}
