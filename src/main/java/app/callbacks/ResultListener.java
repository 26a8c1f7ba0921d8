package app.callbacks;

import scan.ScanResult;

/**
 * Callback that receives a ScanResult each time one is delivered.
 */
public interface ResultListener {
    void onResult(ScanResult result);
}
