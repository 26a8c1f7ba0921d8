package editor.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import com.lordevo.smart.printer.mobile.printshare.scanner.R;
import com.lordevo.smart.printer.mobile.printshare.scanner.activities.editor.view.SaturationView;

/** Saturation tool (mode 9): the slider as a fraction of its maximum is the saturation previewed in imageView. */
public final class SaturationPanel extends BaseEditorFragment implements SeekBar.OnSeekBarChangeListener {
    public SeekBar seekBar;
    public SaturationView imageView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.panel_tool, container, false);
        root.findViewById(R.id.tool_back).setOnClickListener(v -> p0());
        seekBar = root.findViewById(R.id.tool_seek);
        seekBar.setMax(200);
        seekBar.setProgress(200);
        seekBar.setVisibility(View.VISIBLE);
        seekBar.setOnSeekBarChangeListener(this);
        return root;
    }

    @Override
    public void onShow() {
        imageView = activity.saturationView;
        imageView.setImageBitmap(activity.currentBitmap);
        imageView.setVisibility(View.VISIBLE);
        activity.imageView.setVisibility(View.GONE);
        seekBar.setProgress(seekBar.getMax());
    }

    @Override
    public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
        if (imageView != null) {
            imageView.setSaturation(progress * 100.0F / bar.getMax());
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar bar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar bar) {
    }

    /** Leaves the tool: the preview goes away and the image view comes back. */
    public void p0() {
        activity.saturationView.setVisibility(View.GONE);
        activity.imageView.setVisibility(View.VISIBLE);
        backToMain();
    }
}
