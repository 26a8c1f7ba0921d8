/*
 * Runs the mirror tool. Each tap on the mirror action flips the mirrored flag and shows result in
 * the image view, so two taps bring back the original. result builds a new bitmap from the
 * activity's current one on every call and never changes currentBitmap. ToolApplyTask calls result
 * to get the image to commit.
 */
package editor.ui;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lordevo.smart.printer.mobile.printshare.scanner.R;

import io.reactivex.disposables.CompositeDisposable;

/** Mirror tool (mode 3): mirrors the previewed image left to right; "apply" commits the result. */
public final class MirrorPanel extends BaseEditorFragment {
    public final CompositeDisposable disposables = new CompositeDisposable();
    public boolean mirrored;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.panel_tool, container, false);
        root.findViewById(R.id.tool_back).setOnClickListener(v -> closeTool());
        showAction(root, R.id.tool_action1, R.string.mirror).setOnClickListener(v -> {
            mirrored = !mirrored;
            activity.imageView.setImageBitmap(result());
        });
        return root;
    }

    @Override
    public void onShow() {
        // Each show starts unmirrored, so the flag from an earlier session does not carry over.
        mirrored = false;
    }

    /** The activity's bitmap, mirrored when the tool is on. */
    public Bitmap result() {
        Bitmap source = activity.currentBitmap;
        if (!mirrored || source == null) {
            return source;
        }
        Matrix matrix = new Matrix();
        // A scale of -1 on x flips left to right. createBitmap applies the matrix and shifts the
        // output back into view, so the copy keeps the source's width and height.
        matrix.setScale(-1f, 1f);
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
    }

    /** Leaves the tool; the image view shows the activity's bitmap again. */
    public void closeTool() {
        mirrored = false;
        activity.imageView.setImageBitmap(activity.currentBitmap);
        backToMain();
    }

    @Override
    public void onDestroy() {
        disposables.dispose();
        super.onDestroy();
    }
}
