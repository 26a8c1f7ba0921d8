/*
 * Finishes the given activity when the screen it launched returns a result.
 */
package app.concurrent;

import android.app.Activity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

/** Activity-result callback by case: 14 closes the report screen once the e-mail app returns. */
public final class ResultHandler implements ActivityResultCallback<ActivityResult> {
    public final Activity activity;
    public final int caseId;

    public ResultHandler(Activity activity, int caseId) {
        this.activity = activity;
        this.caseId = caseId;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        // The activity finishes whatever the result code or data; caseId is stored, but this
        // callback never reads it.
        activity.finish();
    }
}
