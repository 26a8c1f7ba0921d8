/*
 * Bottom sheet for brush settings, with an alpha slider, a width slider and a horizontal colour
 * palette, all feeding the owning PaintEditorFragment. onProgressChanged tells the sliders apart
 * by view id, converts each value and stores it in the editor's fields, then calls
 * applyPaintSettings so the paint view picks it up. Palette taps go to a BrushColorCallback built
 * around this sheet.
 */
package app.paint;

import adapters.PaletteAdapter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.fragment.app.FragmentActivity;

import handlers.BrushColorCallback;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.lordevo.smart.printer.mobile.printshare.scanner.R;

public class StrokeSettingsFragment extends BottomSheetDialogFragment implements SeekBar.OnSeekBarChangeListener {
    public PaintEditorFragment editor;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.sheet_stroke_settings, viewGroup, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.color_palette);
        SeekBar alphaSeek = (SeekBar) view.findViewById(R.id.stroke_alpha);
        SeekBar widthSeek = (SeekBar) view.findViewById(R.id.stroke_width);
        alphaSeek.setOnSeekBarChangeListener(this);
        widthSeek.setOnSeekBarChangeListener(this);
        // Orientation 0 is LinearLayoutManager.HORIZONTAL, not reversed, so the swatches scroll
        // sideways.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), 0, false));
        // Declares that adapter changes never resize the RecyclerView itself.
        recyclerView.setHasFixedSize(true);
        FragmentActivity activity = getActivity();
        PaletteAdapter adapter = new PaletteAdapter(activity);
        // Palette selections reach this sheet through the adapter's listener rather than through a
        // seek bar.
        adapter.listener = new BrushColorCallback(this, 29);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean byUser) {
        switch (seekBar.getId()) {
            case R.id.stroke_alpha:
                // With no editor attached, the change is dropped.
                if (this.editor != null) {
                    // progress 0..100 maps to alpha 0..255
                    float frac = (progress / 100.0f) * 255.0f;
                    // For example, progress 50 gives 0.5 * 255 = 127.5f, which is kept as a float
                    // without rounding.
                    editor.strokeAlpha = frac;
                    editor.applyPaintSettings();
                    return;
                }
                return;
            case R.id.stroke_width:
                if (this.editor != null) {
                    // The width slider uses the same erasing split as EraserSettingsFragment, with
                    // progress used directly as the width.
                    if (editor.erasing) {
                        float width = progress;
                        editor.eraserWidth = width;
                        editor.paintView.setEraserStrokeWidth(width);
                        return;
                    }
                    editor.strokeWidth = progress;
                    editor.applyPaintSettings();
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
