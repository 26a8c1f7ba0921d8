/*
 * Coroutine body that loads every image on external storage, newest added first, into the static
 * ImageStore.deviceImages, then posts true to mutableLoadStatus on success or false when an
 * Exception was caught. Unlike the bucket jobs it posts only a flag, so the list itself is
 * reachable only through the static field. It never suspends, so one invokeSuspend call does all
 * the work.
 */
package album;

import android.content.ContentUris;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;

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

public final class DeviceImagesLoadJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AlbumViewModel viewModel;

    public DeviceImagesLoadJob(AlbumViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public Continuation create(Object value, Continuation continuation) {
        return new DeviceImagesLoadJob(this.viewModel, continuation);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return ((DeviceImagesLoadJob) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);

    }

    @Override
    public Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        MutableLiveData loadStatus = this.viewModel.mutableLoadStatus;
        ImageStore repository = this.viewModel.repository;

        ArrayList images = new ArrayList();
        // Stays false unless both the query and the assignment finish.
        boolean loaded = false;
        try {
            String sortOrder = "date_added DESC";
            // No selection, so images from every bucket are returned.
            Cursor cursor = repository.context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    new String[]{"_id", "_display_name", "date_added"},
                    null,
                    null,
                    sortOrder);
            // A null cursor still counts as success: deviceImages becomes an empty list and true
            // is posted.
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
                        // A null display name throws a NullPointerException that the outer catch
                        // logs; deviceImages keeps its previous value and false is posted.
                        Intrinsics.checkNotNull(name);
                        images.add(new ImageModel(id, name, dateAdded, contentUri));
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

            // Set only after the cursor has been fully read, so a failed load never leaves a
            // partial list in the static field.
            ImageStore.deviceImages = images;
            loaded = true;
        } catch (Exception e) {
            Log.e("ImageRepository", "Error fetching device images", e);
        }
        loadStatus.postValue(Boolean.valueOf(loaded));
        return Unit.INSTANCE;
    }
}
