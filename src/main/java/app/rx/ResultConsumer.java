/*
 * Logs an Rx error with its stack trace under the EditImageActivity tag. caseId is stored, but
 * every error is logged the same way.
 */
package app.rx;

import android.util.Log;

import io.reactivex.functions.Consumer;

/** Rx error consumer by case: 5 logs a failed load of the editor's image. */
public final class ResultConsumer implements Consumer<Throwable> {
    public final int caseId;

    public ResultConsumer(int caseId) {
        this.caseId = caseId;
    }

    @Override
    public void accept(Throwable error) {
        Log.e("EditImageActivity", "Could not load the image", error);
    }
}
