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

/**
 * Lists image buckets as albums, each with an image count and cover path. The result goes to
 * mutableBuckets.
 */
public final class BucketLoadJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AlbumViewModel viewModel;

    public BucketLoadJob(AlbumViewModel albumViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = albumViewModel;
    }

    @Override
    public Continuation create(Object obj, Continuation continuation) {
        return new BucketLoadJob(this.viewModel, continuation);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        return ((BucketLoadJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        MutableLiveData mutableLiveData = this.viewModel.mutableBuckets;
        ImageStore repository = this.viewModel.repository;

        ArrayList arrayList = new ArrayList();
        HashSet hashSet = new HashSet();
        ContentResolver contentResolver = repository.context.getContentResolver();

        // Sorting by name and then oldest first keeps each bucket's rows together and makes the
        // first row its oldest image.
        Cursor query = contentResolver.query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{"bucket_id", "bucket_display_name", "_data"},
                "bucket_display_name IS NOT NULL",
                null,
                "bucket_display_name ASC, date_added ASC");
        if (query != null) {
            try {
                int columnIndexOrThrow = query.getColumnIndexOrThrow("bucket_id");
                int columnIndexOrThrow2 = query.getColumnIndexOrThrow("bucket_display_name");
                int columnIndexOrThrow3 = query.getColumnIndexOrThrow("_data");
                long j2 = -1;
                String str2 = "";
                boolean z = false;
                while (query.moveToNext()) {
                    long j3 = query.getLong(columnIndexOrThrow);
                    String string = query.getString(columnIndexOrThrow2);
                    // A new album starts when either the id or the name differs from the previous
                    // row.
                    if (j2 != j3 || !Intrinsics.areEqual(string, str2)) {
                        Intrinsics.checkNotNull(string);
                        str2 = string;
                        z = false;
                        j2 = j3;
                    }
                    // Only the first row of each bucket adds an album entry with its image count
                    // (rows of two folders with the same name interleave by date).
                    if (!z && !hashSet.contains(j3)) {
                        // The first row's _data path is used as the album's cover.
                        String string2 = query.getString(columnIndexOrThrow3);
                        // A second query per album counts its images. A null cursor leaves the
                        // count at 0.
                        Cursor query2 = contentResolver.query(
                                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                                null,
                                "bucket_id = ?",
                                new String[]{String.valueOf(j3)},
                                null);
                        int i = 0;
                        if (query2 != null) {
                            try {
                                while (query2.moveToNext()) {
                                    i++;
                                }
                            } catch (Throwable th) {
                                // Closes the cursor with the failure attached as the cause, then
                                // rethrows it.
                                try {
                                    throw th;
                                } finally {
                                    CloseableKt.closeFinally(query2, th);
                                }
                            }
                            CloseableKt.closeFinally(query2, null);
                        }
                        Intrinsics.checkNotNull(string);
                        arrayList.add(new AlbumModel(i, j3, string, string2));
                        hashSet.add(j3);
                        z = true;
                    }
                }
            } catch (Throwable th2) {
                try {
                    throw th2;
                } finally {
                    CloseableKt.closeFinally(query, th2);
                }
            }
            CloseableKt.closeFinally(query, null);
        }
        // An empty list is handed over when the query returns null or finds no rows.
        mutableLiveData.postValue(arrayList);
        return Unit.INSTANCE;
    }
}
