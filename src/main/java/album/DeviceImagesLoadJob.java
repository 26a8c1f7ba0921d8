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

/**
 * Loads every image, newest first by date_added, into ImageStore.deviceImages. Success is reported
 * on mutableLoadStatus.
 */
public final class DeviceImagesLoadJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AlbumViewModel viewModel;

    public DeviceImagesLoadJob(AlbumViewModel albumViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = albumViewModel;
    }

    @Override
    public Continuation create(Object obj, Continuation continuation) {
        return new DeviceImagesLoadJob(this.viewModel, continuation);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        return ((DeviceImagesLoadJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);

    }

    @Override
    public Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        MutableLiveData mutableLiveData = this.viewModel.mutableLoadStatus;
        ImageStore repository = this.viewModel.repository;

        ArrayList arrayList = new ArrayList();
        boolean z = false;
        // Any Exception here is logged and reported as false. Errors still propagate.
        try {
            String str = "date_added DESC";
            Cursor query = repository.context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    new String[]{"_id", "_display_name", "date_added"},
                    null,
                    null,
                    str);
            // A null cursor counts as success and yields an empty list.
            if (query != null) {
                try {
                    int columnIndexOrThrow = query.getColumnIndexOrThrow("_id");
                    int columnIndexOrThrow2 = query.getColumnIndexOrThrow("_display_name");
                    int columnIndexOrThrow3 = query.getColumnIndexOrThrow("date_added");
                    while (query.moveToNext()) {
                        long j = query.getLong(columnIndexOrThrow);
                        String string = query.getString(columnIndexOrThrow2);
                        long j2 = query.getLong(columnIndexOrThrow3);
                        // Content URI from the row id, e.g. id 42 becomes EXTERNAL_CONTENT_URI
                        // followed by "/42".
                        Uri withAppendedId = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, j);
                        Intrinsics.checkNotNullExpressionValue(withAppendedId, "withAppendedId(...)");
                        // A null display name throws here and is caught below, so the whole load
                        // reports false.
                        Intrinsics.checkNotNull(string);
                        arrayList.add(new ImageModel(j, string, j2, withAppendedId));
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

            // Replaced only after a full scan, so a failed load keeps the previous list.
            ImageStore.deviceImages = arrayList;
            z = true;
        } catch (Exception e) {
            Log.e("ImageRepository", "Error fetching device images", e);
        }
        // Reports false on any caught failure and true otherwise.
        mutableLiveData.postValue(Boolean.valueOf(z));
        return Unit.INSTANCE;
    }
}
