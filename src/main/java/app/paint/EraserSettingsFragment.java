package app.paint;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * Sheet with only the width slider, following the same width rules as StrokeSettingsFragment.
 */
public class EraserSettingsFragment extends BottomSheetDialogFragment implements SeekBar.OnSeekBarChangeListener {
    public PaintEditorFragment editor;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(2131492960, viewGroup, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        ((SeekBar) view.findViewById(2131296920)).setOnSeekBarChangeListener(this);
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean byUser) {
        if (seekBar.getId() == 2131296920 && this.editor != null) {
            // When not erasing, this slider sets the brush width instead and reapplies color,
            // width and alpha.
            if (editor.erasing) {
                float width = progress;
                editor.eraserWidth = width;
                editor.paintView.setEraserStrokeWidth(width);
                return;
            }
            editor.strokeWidth = progress;
            editor.applyPaintSettings();
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
