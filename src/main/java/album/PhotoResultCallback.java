/*
 * Handles activity results for the photo viewer, with caseId choosing one of two behaviours. Both
 * open ResultActivity only on RESULT_OK. Case 0 also requires the returned Intent to carry a data
 * Uri. Any other caseId first stores the returned "output_path" extra in the shared
 * DocumentUtils.sourcePath.
 */
package album;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.media.DocumentUtils;

import com.lordevo.smart.printer.mobile.printshare.scanner.activities.ResultActivity;
import com.lordevo.smart.printer.mobile.printshare.scanner.activities.photos.PhotoViewerActivity;

import kotlin.jvm.internal.Intrinsics;

public final class PhotoResultCallback implements ActivityResultCallback<ActivityResult> {
    /**
     * 0 selects the Uri check; any other value selects the output-path handling.
     */
    public final int caseId;
    public final PhotoViewerActivity activity;

    public PhotoResultCallback(PhotoViewerActivity activity, int caseId) {
        this.caseId = caseId;
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(ActivityResult activityResult) {
        PhotoViewerActivity viewer = this.activity;
        ActivityResult result = activityResult;
        switch (this.caseId) {
            case 0:
                Intrinsics.checkNotNullParameter(viewer, "this$0");
                Intrinsics.checkNotNullParameter(result, "result");
                // A cancel or any other code leaves the viewer as it is.
                if (result.getResultCode() == Activity.RESULT_OK) {
                    Intent data = result.getData();
                    // An OK result without data, or with data but no Uri, is ignored like a
                    // cancel.
                    if ((data != null ? data.getData() : null) != null) {
                        viewer.startActivity(new Intent(viewer, ResultActivity.class));
                        return;
                    }
                    return;
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(viewer, "this$0");
                Intrinsics.checkNotNullParameter(result, "result");
                if (result.getResultCode() == Activity.RESULT_OK) {
                    Intent data2 = result.getData();
                    // Overwrites the shared path even when no data came back, leaving it null in
                    // that case, before ResultActivity starts.
                    DocumentUtils.sourcePath = data2 != null ? data2.getStringExtra("output_path") : null;
                    viewer.startActivity(new Intent(viewer, ResultActivity.class));
                    return;
                }
                return;
        }
    }
}
