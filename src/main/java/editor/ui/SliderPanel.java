/*
 * Subclasses supply the start progress, the view to preview in and how a progress value is drawn.
 * This class builds the panel, keeps the slider and the preview in step, and swaps the editor's
 * image view for the preview view while the tool is open. onShow relies on seekBar, so it must
 * follow onCreateView.
 */
package editor.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.lordevo.smart.printer.mobile.printshare.scanner.R;

/**
 * A slider tool (panel_tool's seek bar, 0 to 200) previewed in one of the editor's views (imageView)
 * while it is open; at its start progress the image is unchanged.
 */
public abstract class SliderPanel<V extends ImageView> extends BaseEditorFragment implements SeekBar.OnSeekBarChangeListener {
    public SeekBar seekBar;
    public V imageView;
    private final int start;

    protected SliderPanel(int start) {
        this.start = start;
    }

    /** The editor's view that previews this tool. */
    protected abstract V previewView();

    /** Shows the slider's progress in imageView. */
    protected abstract void preview(int progress, int max);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.panel_tool, container, false);
        root.findViewById(R.id.tool_back).setOnClickListener(v -> closeTool());
        seekBar = root.findViewById(R.id.tool_seek);
        seekBar.setMax(200);
        // The progress is set before the listener is attached and while imageView is still null,
        // so no preview is drawn at creation.
        seekBar.setProgress(start);
        seekBar.setVisibility(View.VISIBLE);
        seekBar.setOnSeekBarChangeListener(this);
        return root;
    }

    @Override
    public void onShow() {
        imageView = previewView();
        imageView.setImageBitmap(activity.currentBitmap);
        imageView.setVisibility(View.VISIBLE);
        activity.imageView.setVisibility(View.GONE);
        // The reset comes after imageView is set, so a slider moved on an earlier visit reports
        // the start value to the new preview.
        seekBar.setProgress(start);
    }

    @Override
    public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
        // Progress can change before onShow has picked the preview view, and such changes are
        // skipped.
        if (imageView != null) {
            preview(progress, bar.getMax());
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar bar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar bar) {
    }

    /** Leaves the tool: the preview goes away and the image view comes back. */
    public void closeTool() {
        // This uses previewView() rather than imageView, so it also works when onShow never ran.
        previewView().setVisibility(View.GONE);
        activity.imageView.setVisibility(View.VISIBLE);
        backToMain();
    }
}
