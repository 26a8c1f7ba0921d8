/*
 * Every failure is only written to the log under the MainActivity tag with its exception, and
 * nothing is shown to the user.
 */
package handlers;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;

/** Failure listener; kind 2: the document scanner could not start. */
public final class ScannerFailureListener implements OnFailureListener {
    public ScannerFailureListener(int kind) {
    }

    @Override
    public void onFailure(Exception e) {
        Log.e("MainActivity", "Document scanner failed to start", e);
    }
}
