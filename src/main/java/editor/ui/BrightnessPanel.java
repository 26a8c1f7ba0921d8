/*
 * Fills in SliderPanel's two hooks for brightness: which view shows the preview, and how a slider
 * position becomes an offset.
 */
package editor.ui;

import com.lordevo.smart.printer.mobile.printshare.scanner.activities.editor.view.BrightnessView;

/** Brightness tool (mode 8): the slider's distance from its middle is the offset previewed in imageView. */
public final class BrightnessPanel extends SliderPanel<BrightnessView> {
    public BrightnessPanel() {
        super(100);
    }

    @Override
    protected BrightnessView previewView() {
        return activity.brightnessView;
    }

    @Override
    protected void preview(int progress, int max) {
        // max / 2 is integer division. With max 100, a progress of 30 gives -20 and a progress of
        // 100 gives 50.
        imageView.setBright(progress - max / 2);
    }
}
