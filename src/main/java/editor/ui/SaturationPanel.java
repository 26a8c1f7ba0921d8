/*
 * The slider starts at 200, its top, and progress maps linearly onto 0 to 100: progress 100 of 200
 * gives 50, and the start value gives 100.
 */
package editor.ui;

import com.lordevo.smart.printer.mobile.printshare.scanner.activities.editor.view.SaturationView;

/** Saturation tool (mode 9): the slider as a fraction of its maximum is the saturation previewed in imageView. */
public final class SaturationPanel extends SliderPanel<SaturationView> {
    public SaturationPanel() {
        super(200);
    }

    @Override
    protected SaturationView previewView() {
        return activity.saturationView;
    }

    @Override
    protected void preview(int progress, int max) {
        imageView.setSaturation(progress * 100.0F / max);
    }
}
