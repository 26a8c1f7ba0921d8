/*
 * Receives activity results for MainActivity and routes them by index. Index 0 handles the update
 * flow result. With non-null data and a result code equal to the activity's requestCode, it shows
 * a start toast and then at most one status toast. Any other index passes the result to
 * onScanResult, printing any exception instead of rethrowing it.
 */
package app.ui2;

import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.lordevo.smart.printer.mobile.printshare.scanner.MainActivity;

import kotlin.jvm.internal.Intrinsics;

public final class UpdateResultListener implements ActivityResultCallback {
    public final MainActivity activity;
    public final int index;

    public UpdateResultListener(final MainActivity activity, final int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(Object obj) {
        final MainActivity activity = this.activity;
        final int index = this.index;
        final ActivityResult activityResult = (ActivityResult) obj;
        switch (index) {
            case 0:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(activityResult, "result");
                // A result with null data is ignored, whatever its code.
                if (activityResult.getData() != null) {
                    final int requestCode = activity.requestCode;
                    final int resultCode = activityResult.getResultCode();
                    // For example, requestCode 0 with result code 0 shows the download toast and
                    // then "Update Cancelled"; result code 0 with requestCode 5 shows nothing.
                    if (resultCode == requestCode) {
                        // 0 is Toast.LENGTH_SHORT.
                        Toast.makeText(activity, "Downloading stated", 0).show();
                        if (resultCode == -1) {
                            Toast.makeText(activity, "Update Started", 0).show();
                        } else if (resultCode == 0) {
                            Toast.makeText(activity, "Update Cancelled", 0).show();
                        } else if (resultCode == 1) {
                            Toast.makeText(activity, "Downloading failed", 0).show();
                        }
                    }
                    break;
                }
                break;
            default:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(activityResult, "result");
                try {
                    activity.onScanResult(activityResult);
                } catch (Exception ex) {
                    // Failures inside onScanResult stop here and do not reach the result
                    // dispatcher.
                    ex.printStackTrace();
                }
                break;
        }
    }
}
