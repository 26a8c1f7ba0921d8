/*
 * Runs the free-rotation tool. onShow loads the current bitmap into the activity's rotate view and
 * swaps it in for the image view. Every slider move passes the raw position straight to
 * rotateImage. closeTool swaps the views back and leaves the activity's bitmap as it was.
 */
package editor.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import com.lordevo.smart.printer.mobile.printshare.scanner.R;
import com.lordevo.smart.printer.mobile.printshare.scanner.activities.editor.view.RotateImageView;

import io.reactivex.disposables.CompositeDisposable;

/** Free-rotation tool (mode 4): a slider turns the preview in rotateView; "apply" renders the turn. */
public final class FlipPanel extends BaseEditorFragment implements SeekBar.OnSeekBarChangeListener {
    public RotateImageView rotateView;
    public final CompositeDisposable disposables = new CompositeDisposable();
    private SeekBar seekBar;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.panel_tool, container, false);
        root.findViewById(R.id.tool_back).setOnClickListener(v -> closeTool());
        seekBar = root.findViewById(R.id.tool_seek);
        // The slider runs from 0 to 360, and its raw value is what rotateImage receives.
        seekBar.setMax(360);
        seekBar.setVisibility(View.VISIBLE);
        seekBar.setOnSeekBarChangeListener(this);
        return root;
    }

    @Override
    public void onShow() {
        rotateView = activity.rotateView;
        rotateView.setBitmap(activity.currentBitmap);
        rotateView.setVisibility(View.VISIBLE);
        activity.imageView.setVisibility(View.GONE);
        // Reset after the view is set up, so the change callback turns the new bitmap back to 0.
        // setProgress fires that callback only when the value actually changes.
        seekBar.setProgress(0);
    }

    @Override
    public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
        // rotateView is null until the first onShow, so slider changes before then are ignored.
        if (rotateView != null) {
            rotateView.rotateImage(progress);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar bar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar bar) {
    }

    /** Leaves the tool: the rotate preview goes away and the image view comes back. */
    public void closeTool() {
        activity.rotateView.setVisibility(View.GONE);
        activity.imageView.setVisibility(View.VISIBLE);
        backToMain();
    }

    @Override
    public void onDestroy() {
        disposables.dispose();
        super.onDestroy();
    }
}
