/*
 * Checks two file paths and stores them as the source_path and output_path extras of an explicit
 * editor intent. The intent is created in the constructor, so callers can add extras first, and
 * build() returns that same intent object.
 */
package app.editor;

import android.content.Context;
import android.content.Intent;

import com.lordevo.smart.printer.mobile.printshare.scanner.activities.editor.EditImageActivity;

/**
 * Builds the intent that opens EditImageActivity on sourcePath and saves the result to outputPath.
 * Callers add the tool extras to intent before build().
 */
public final class EditIntentBuilder {
    public final Intent intent;
    public final String sourcePath;
    public final String outputPath;

    public EditIntentBuilder(Context context, String sourcePath, String outputPath) {
        this.intent = new Intent(context, EditImageActivity.class);
        this.sourcePath = sourcePath;
        this.outputPath = outputPath;
    }

    /**
     * Throws when either path is missing or blank, so the editor never starts without both.
     */
    public Intent build() throws Exception {
        // A blank path counts as missing, because a path of only spaces trims to empty and is
        // rejected.
        if (sourcePath == null || sourcePath.trim().isEmpty()) {
            throw new Exception("Source image path required. Use withSourcePath(path) to provide the output image path.");
        }
        // source_path is written before the output path is checked, so a failed output check
        // leaves it on the intent. Calling build() again writes both extras again on the same
        // intent.
        intent.putExtra("source_path", sourcePath);
        if (outputPath == null || outputPath.trim().isEmpty()) {
            throw new Exception("Output image path required. Use withOutputPath(path) to provide the output image path.");
        }
        intent.putExtra("output_path", outputPath);
        return intent;
    }
}
