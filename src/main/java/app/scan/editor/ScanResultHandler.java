/*
 * Handles the results of activities launched by the scan fragment, picking its behaviour by kind.
 * Both branches act only on RESULT_OK and then open ResultActivity. Kind 1 also requires the
 * result intent to carry a data URI, while any other kind first stores the returned output path in
 * DocumentUtils.sourcePath.
 */
package app.scan.editor;

import android.app.Activity;
import android.content.Intent;

import app.media.DocumentUtils;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.lordevo.smart.printer.mobile.printshare.scanner.activities.ResultActivity;
import com.lordevo.smart.printer.mobile.printshare.scanner.ui.scan.ScannedFragment;

public final class ScanResultHandler implements ActivityResultCallback {
    /**
     * Kind 1 selects the URI check; every other value selects the output-path branch.
     */
    public final int kind;
    public final ScannedFragment fragment;

    public ScanResultHandler(ScannedFragment scannedFragment, int kind) {
        this.kind = kind;
        this.fragment = scannedFragment;
    }

    @Override
    public void onActivityResult(Object obj) {
        ScannedFragment scannedFragment = this.fragment;
        ActivityResult result = (ActivityResult) obj;
        switch (this.kind) {
            case 1:
                if (result.getResultCode() == Activity.RESULT_OK) {
                    Intent data = result.getData();
                    // A missing intent and a missing URI both skip the navigation without any
                    // message.
                    if ((data != null ? data.getData() : null) != null) {
                        scannedFragment.startActivity(new Intent(scannedFragment.getMainActivity(), ResultActivity.class));
                    }
                }
                break;
            default:
                if (result.getResultCode() == Activity.RESULT_OK) {
                    Intent data = result.getData();
                    String outputPath = null;
                    if (data != null) {
                        outputPath = data.getStringExtra("output_path");
                    }
                    // A result with no intent or no output_path extra sets the field to null,
                    // replacing any earlier value before ResultActivity starts.
                    DocumentUtils.sourcePath = outputPath;
                    scannedFragment.startActivity(new Intent(scannedFragment.getMainActivity(), ResultActivity.class));
                }
                break;
        }
    }
}
