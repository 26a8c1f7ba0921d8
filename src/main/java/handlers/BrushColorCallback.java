/*
 * Only kind 29 acts on a selection. The colour is stored before applyPaintSettings is called, so
 * that call runs with the new colour. Nothing happens while the sheet has no editor.
 */
package handlers;

import app.paint.StrokeSettingsFragment;

/** Callback picked by kind; 29: a palette colour becomes the brush colour of the sheet's paint editor. */
public final class BrushColorCallback {
    public final Object target;
    public final int kind;

    public BrushColorCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    public void onItemSelected(Integer color) {
        if (kind == 29) {
            StrokeSettingsFragment sheet = (StrokeSettingsFragment) target;
            if (sheet.editor != null) {
                sheet.editor.strokeColor = color;
                sheet.editor.applyPaintSettings();
            }
        }
    }
}
