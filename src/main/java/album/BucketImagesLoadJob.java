/*
 * Coroutine body that lists the images of one media bucket: it queries MediaStore for rows whose
 * bucket_id equals the stored ID, maps each row to an ImageModel with a content URI built from the
 * row ID, and posts the list to the view model's mutableBucketImages. It has no suspension points,
 * so one invokeSuspend call runs it to completion on the dispatcher that launched it.
 */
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

public final class BucketImagesLoadJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AlbumViewModel viewModel;
    public final long bucketId;

    public BucketImagesLoadJob(AlbumViewModel viewModel, long bucketId, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.bucketId = bucketId;
    }

    // create an instance of the job with the given continuation
    @Override
    public Continuation create(Object value, Continuation continuation) {
        // A coroutine body is single-use, so the view model and bucket ID are copied into a new
        // instance; the value argument is ignored.
        return new BucketImagesLoadJob(this.viewModel, this.bucketId, continuation);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        // Called by the launcher: builds a fresh copy bound to the given continuation and runs it
        // at once with a Unit result.
        return ((BucketImagesLoadJob) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    // execute the job
    @Override
    public Object invokeSuspend(Object result) {
        // Rethrows when the coroutine is started with a failure result instead of a normal one.
        ResultKt.throwOnFailure(result);
        MutableLiveData bucketImages = this.viewModel.mutableBucketImages;
        long bucket = this.bucketId;
        ImageStore repository = this.viewModel.repository;

        ArrayList images = new ArrayList();
        ContentResolver contentResolver = repository.context.getContentResolver();
        String[] projection = {"_id", "_display_name", "date_added"};
        String selection = "bucket_id = ?";
        // The ID is bound to the ? placeholder as text, e.g. bucket 42 becomes the string 42.
        String[] selectionArgs = {String.valueOf(bucket)};
        // Rows come newest modified first, although each model stores date_added.
        String sortOrder = "date_modified DESC";
        Cursor cursor = contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, selection, selectionArgs, sortOrder);
        // A null cursor counts as no rows, so an empty list is still posted.
        if (cursor != null) {
            try {
                int idColumn = cursor.getColumnIndexOrThrow("_id");
                int nameColumn = cursor.getColumnIndexOrThrow("_display_name");
                int dateColumn = cursor.getColumnIndexOrThrow("date_added");
                while (cursor.moveToNext()) {
                    long id = cursor.getLong(idColumn);
                    String name = cursor.getString(nameColumn);
                    long dateAdded = cursor.getLong(dateColumn);
                    Uri contentUri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id);
                    Intrinsics.checkNotNullExpressionValue(contentUri, "withAppendedId(...)");
                    // A null display name throws here; the catch below closes the cursor and
                    // rethrows, so nothing is posted for this call.
                    Intrinsics.checkNotNull(name);
                    images.add(new ImageModel(id, name, dateAdded, contentUri));
                }
            } catch (Throwable error) {
                // closeFinally closes the cursor with the error attached, so a failure while
                // closing does not hide the original exception.
                try {
                    throw error;
                } finally {
                    CloseableKt.closeFinally(cursor, error);
                }
            }
            CloseableKt.closeFinally(cursor, null);
        }
        // postValue rather than setValue because this runs off the main thread.
        bucketImages.postValue(images);
        return Unit.INSTANCE;
    }
}
