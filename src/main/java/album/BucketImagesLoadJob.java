package album;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.lifecycle.MutableLiveData;

import app.gallery.model.ImageModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

import java.util.ArrayList;

/**
 * Loads the images of one bucket and hands them to mutableBucketImages.
 */
public final class BucketImagesLoadJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AlbumViewModel viewModel;
    /**
     * The bucket to load. create copies it into each new instance.
     */
    public final long $bucketId;

    public BucketImagesLoadJob(AlbumViewModel albumViewModel, long j, Continuation continuation) {
        super(2, continuation);
        this.viewModel = albumViewModel;
        this.$bucketId = j;
    }

    // create an instance of the job with the given continuation
    @Override
    public Continuation create(Object obj, Continuation continuation) {
        return new BucketImagesLoadJob(this.viewModel, this.$bucketId, continuation);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        return ((BucketImagesLoadJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    // execute the job
    @Override
    public Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        MutableLiveData mutableLiveData = this.viewModel.mutableBucketImages;
        long j = this.$bucketId;
        ImageStore repository = this.viewModel.repository;

        ArrayList arrayList = new ArrayList();
        ContentResolver contentResolver = repository.context.getContentResolver();
        String[] strArr = {"_id", "_display_name", "date_added"};
        // The bucket id is bound through the placeholder as a decimal string.
        String str = "bucket_id = ?";
        String[] strArr2 = {String.valueOf(j)};
        // Sorted by date_modified, while each model stores date_added.
        String str2 = "date_modified DESC";
        // There is no catch around the query. A failure or a null name propagates to the
        // coroutine, and nothing is handed over.
        Cursor query = contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, strArr, str, strArr2, str2);
        if (query != null) {
            try {
                int columnIndexOrThrow = query.getColumnIndexOrThrow("_id");
                int columnIndexOrThrow2 = query.getColumnIndexOrThrow("_display_name");
                int columnIndexOrThrow3 = query.getColumnIndexOrThrow("date_added");
                while (query.moveToNext()) {
                    long j2 = query.getLong(columnIndexOrThrow);
                    String string = query.getString(columnIndexOrThrow2);
                    long j3 = query.getLong(columnIndexOrThrow3);
                    Uri withAppendedId = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, j2);
                    Intrinsics.checkNotNullExpressionValue(withAppendedId, "withAppendedId(...)");
                    Intrinsics.checkNotNull(string);
                    arrayList.add(new ImageModel(j2, string, j3, withAppendedId));
                }
            } catch (Throwable th) {
                try {
                    throw th;
                } finally {
                    CloseableKt.closeFinally(query, th);
                }
            }
            CloseableKt.closeFinally(query, null);
        }
        // A null cursor or an empty bucket hands over an empty list.
        mutableLiveData.postValue(arrayList);
        return Unit.INSTANCE;
    }
}
