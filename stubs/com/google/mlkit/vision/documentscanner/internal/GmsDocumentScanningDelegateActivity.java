// Stand-in for ML Kit's document scanner delegate activity (library not served here); members called only.
package com.google.mlkit.vision.documentscanner.internal;

import android.app.Activity;

import app.permission.X4_2;

public class GmsDocumentScanningDelegateActivity extends Activity {
    /** Records how the scan ended; the stand-in keeps nothing. */
    public void x(X4_2 status, int pageCount) {
    }
}
