/*
 * Each rotate left or right tap rebuilds resultBitmap a quarter turn from the previous result, so
 * turns add up: two right turns give 180 degrees. The image view shows each new result at once,
 * and the activity's currentBitmap is left untouched. Backing out through closeTool shows
 * currentBitmap again, so unapplied turns disappear from view.
 */
package editor.ui;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lordevo.smart.printer.mobile.printshare.scanner.R;

import app.help.ClickHandler;

/**
 * Rotate tool (mode 2): turns the image in quarter turns. sourceBitmap is the bitmap shown, which
 * stays the activity's own until a turn; resultBitmap is what "apply" commits.
 */
public final class RotatePanel extends BaseEditorFragment {
    public Bitmap sourceBitmap;
    public Bitmap resultBitmap;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.panel_tool, container, false);
        root.findViewById(R.id.tool_back).setOnClickListener(new ClickHandler(this, 16));
        showAction(root, R.id.tool_action1, R.string.rotate_left).setOnClickListener(v -> turn(-90));
        showAction(root, R.id.tool_action2, R.string.rotate_right).setOnClickListener(v -> turn(90));
        return root;
    }

    @Override
    public void onShow() {
        // Both fields restart from the activity's bitmap each time the tool opens, so turns not
        // applied on an earlier visit do not carry over.
        sourceBitmap = resultBitmap = activity.currentBitmap;
    }

    private void turn(int degrees) {
        // There is nothing to turn before a bitmap is loaded.
        if (resultBitmap == null) {
            return;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        // The matrix overload of createBitmap swaps width and height on a quarter turn, so 400x300
        // becomes 300x400. Filtering is on.
        resultBitmap = Bitmap.createBitmap(resultBitmap, 0, 0, resultBitmap.getWidth(), resultBitmap.getHeight(), matrix, true);
        sourceBitmap = resultBitmap;
        activity.imageView.setImageBitmap(resultBitmap);
    }

    /** Leaves the tool; the image view shows the activity's bitmap again. */
    public void closeTool() {
        activity.imageView.setImageBitmap(activity.currentBitmap);
        backToMain();
    }
}
