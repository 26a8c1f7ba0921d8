/*
 * Bottom sheet with a single stroke-width slider that writes its value back into the owning
 * PaintEditorFragment. onViewCreated registers the sheet as the slider's listener.
 * onProgressChanged then routes each value by the editor's erasing flag, either to the eraser
 * width or to the brush width followed by applyPaintSettings.
 */
package app.paint;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.lordevo.smart.printer.mobile.printshare.scanner.R;

public class EraserSettingsFragment extends BottomSheetDialogFragment implements SeekBar.OnSeekBarChangeListener {
    /**
     * Set by PaintEditorFragment.onActivityCreated; while it is null, slider changes are ignored.
     */
    public PaintEditorFragment editor;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.sheet_eraser_settings, viewGroup, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        ((SeekBar) view.findViewById(R.id.stroke_width)).setOnSeekBarChangeListener(this);
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean byUser) {
        if (seekBar.getId() == R.id.stroke_width && this.editor != null) {
            if (editor.erasing) {
                // Progress is used unscaled as the width, e.g. progress 30 gives 30.0f.
                float width = progress;
                editor.eraserWidth = width;
                editor.paintView.setEraserStrokeWidth(width);
                return;
            }
            // The brush width only reaches the paint view through applyPaintSettings, which also
            // re-sends colour and alpha.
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
