/*
 * Callback interface that is handed an ML Kit document scanning result through onResult.
 */
package app.callbacks;

import com.google.mlkit.vision.documentscanner.GmsDocumentScanningResult;

public interface ResultListener {
    void onResult(GmsDocumentScanningResult result);
}
