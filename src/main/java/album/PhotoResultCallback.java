package album;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.media.DocumentUtils;

import com.lordevo.smart.printer.mobile.printshare.scanner.activities.ResultActivity;
import com.lordevo.smart.printer.mobile.printshare.scanner.activities.photos.PhotoViewerActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Handles an activity result for PhotoViewerActivity. caseId picks one of two reactions, and both
 * act only when the result code is -1.
 */
public final class PhotoResultCallback implements ActivityResultCallback<ActivityResult> {
    public final int caseId;
    public final PhotoViewerActivity activity;

    public PhotoResultCallback(PhotoViewerActivity activity, int i) {
        this.caseId = i;
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(ActivityResult obj) {
        PhotoViewerActivity this$0 = this.activity;
        ActivityResult result = obj;
        switch (this.caseId) {
            case 0:
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(result, "result");
                // -1 is Activity.RESULT_OK. A cancel or any other code leaves the viewer as it is.
                if (result.getResultCode() == -1) {
                    String str = DocumentUtils.selectedImageUri;
                    Intent intent2 = result.getData();
                    // Case 0 opens ResultActivity only when the returned intent carries a data
                    // Uri.
                    if ((intent2 != null ? intent2.getData() : null) != null) {
                        this$0.startActivity(new Intent(this$0, ResultActivity.class));
                        return;
                    }
                    return;
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(result, "result");
                if (result.getResultCode() == -1) {
                    String str2 = DocumentUtils.selectedImageUri;
                    Intent intent3 = result.getData();
                    // Any OK result opens ResultActivity here. A missing intent or extra stores
                    // null in sourcePath.
                    DocumentUtils.sourcePath = intent3 != null ? intent3.getStringExtra("output_path") : null;
                    this$0.startActivity(new Intent(this$0, ResultActivity.class));
                    return;
                }
                return;
        }
    }
}
