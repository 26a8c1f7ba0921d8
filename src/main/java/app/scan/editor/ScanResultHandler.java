package app.scan.editor;

import android.content.Intent;

import app.callbacks.Consumer;
import app.media.DocumentUtils;
import app.result.ActivityResult;
import app.result.ActivityResultListener;

import com.lordevo.smart.printer.mobile.printshare.scanner.activities.ResultActivity;
import com.lordevo.smart.printer.mobile.printshare.scanner.ui.scan.ScannedFragment;

/**
 * Handles activity results for ScannedFragment. kind 1 takes the first branch and any other value
 * takes the edited-image branch.
 */
public final class ScanResultHandler implements Consumer, ActivityResultListener {
    public final int kind;
    public final ScannedFragment fragment;

    public ScanResultHandler(ScannedFragment scannedFragment, int kind) {
        this.kind = kind;
        this.fragment = scannedFragment;
    }

    @Override
    public void onResult(Object obj) {
        ScannedFragment scannedFragment = this.fragment;
        ActivityResult result = (ActivityResult) obj;
        switch (this.kind) {
            case 1:
                // -1 is Activity.RESULT_OK
                if (result.resultCode == -1) {
                    Intent data = result.data;
                    // The result screen opens only for an OK result that carries a data URI.
                    if ((data != null ? data.getData() : null) != null) {
                        scannedFragment.startActivity(new Intent(scannedFragment.getMainActivity(), ResultActivity.class));
                    }
                }
                break;
            default:
                if (result.resultCode == -1) {
                    Intent data = result.data;
                    String outputPath = null;
                    if (data != null) {
                        outputPath = data.getStringExtra("output_path");
                    }
                    // Set before the result screen starts. It becomes null when no output path
                    // came back.
                    DocumentUtils.editedImagePath = outputPath;
                    scannedFragment.startActivity(new Intent(scannedFragment.getMainActivity(), ResultActivity.class));
                }
                break;
        }
    }
}
