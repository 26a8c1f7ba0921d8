/*
 * Coroutine body that builds the album list: it walks every image with a non-null bucket name,
 * ordered by name and then oldest added first, and adds one AlbumModel per distinct bucket_id. For
 * each new bucket the current row's _data path becomes the cover, which by the sort order is the
 * first row seen for that bucket, and a second query over that bucket gives its image count. The
 * finished list is posted to mutableBuckets; the body never suspends, so one invokeSuspend call
 * does all the work.
 */
package album;

import android.content.ContentResolver;
import android.database.Cursor;
import android.provider.MediaStore;

import androidx.lifecycle.MutableLiveData;

import app.gallery.model.AlbumModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

import java.util.ArrayList;
import java.util.HashSet;

public final class BucketLoadJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AlbumViewModel viewModel;

    public BucketLoadJob(AlbumViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public Continuation create(Object value, Continuation continuation) {
        return new BucketLoadJob(this.viewModel, continuation);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return ((BucketLoadJob) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        MutableLiveData albums = this.viewModel.mutableBuckets;
        ImageStore repository = this.viewModel.repository;

        ArrayList albumList = new ArrayList();
        // Bucket IDs already turned into albums; this set, not the previous-row tracking, is what
        // blocks duplicates.
        HashSet addedBucketIds = new HashSet();
        ContentResolver contentResolver = repository.context.getContentResolver();

        Cursor cursor = contentResolver.query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{"bucket_id", "bucket_display_name", "_data"},
                "bucket_display_name IS NOT NULL",
                null,
                "bucket_display_name ASC, date_added ASC");
        if (cursor != null) {
            try {
                int bucketIdColumn = cursor.getColumnIndexOrThrow("bucket_id");
                int bucketNameColumn = cursor.getColumnIndexOrThrow("bucket_display_name");
                int dataColumn = cursor.getColumnIndexOrThrow("_data");
                // albumAdded starts false, so the first row adds an album whether or not it
                // matches these initial values.
                long previousBucketId = -1;
                String previousName = "";
                boolean albumAdded = false;
                while (cursor.moveToNext()) {
                    long bucketId = cursor.getLong(bucketIdColumn);
                    String bucketName = cursor.getString(bucketNameColumn);
                    // A change of ID or name starts a new run of rows. Example with one shared
                    // name: rows with IDs 1, 2, 1 add albums for 1 and 2; the third row starts a
                    // new run, but 1 is already in addedBucketIds, so it is skipped.
                    if (previousBucketId != bucketId || !Intrinsics.areEqual(bucketName, previousName)) {
                        Intrinsics.checkNotNull(bucketName);
                        previousName = bucketName;
                        albumAdded = false;
                        previousBucketId = bucketId;
                    }
                    // Only the first row of each bucket adds an album entry with its image count
                    // (rows of two folders with the same name interleave by date).
                    if (!albumAdded && !addedBucketIds.contains(bucketId)) {
                        // Read from the current row before the count query; getString returns null
                        // if the column is empty, and that null is passed on as the cover path.
                        String coverPath = cursor.getString(dataColumn);
                        // A null projection fetches all columns, but only the row count is used,
                        // taken by stepping through every row the query returns for this ID.
                        Cursor countCursor = contentResolver.query(
                                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                                null,
                                "bucket_id = ?",
                                new String[]{String.valueOf(bucketId)},
                                null);
                        // Stays 0 if the count query returns no cursor; the album is still added.
                        int imageCount = 0;
                        if (countCursor != null) {
                            try {
                                while (countCursor.moveToNext()) {
                                    imageCount++;
                                }
                            } catch (Throwable error) {
                                try {
                                    throw error;
                                } finally {
                                    CloseableKt.closeFinally(countCursor, error);
                                }
                            }
                            CloseableKt.closeFinally(countCursor, null);
                        }
                        Intrinsics.checkNotNull(bucketName);
                        albumList.add(new AlbumModel(imageCount, bucketId, bucketName, coverPath));
                        addedBucketIds.add(bucketId);
                        albumAdded = true;
                    }
                }
            } catch (Throwable error) {
                try {
                    throw error;
                } finally {
                    CloseableKt.closeFinally(cursor, error);
                }
            }
            CloseableKt.closeFinally(cursor, null);
        }
        // Posted even when empty, e.g. when the query returned no cursor.
        albums.postValue(albumList);
        return Unit.INSTANCE;
    }
}
