/*
 * Routes taps on three card views. Undo and redo move the ImageHistory index and hand the bitmap
 * found there to the activity, while save goes straight to the activity. bind() is what
 * HistoryListener calls after each history change, so the enabled state of the buttons follows the
 * index.
 */
package app.history;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.lordevo.smart.printer.mobile.printshare.scanner.activities.editor.EditImageActivity;

/** The editor's undo, redo and save bar. Undo and redo show a bitmap of the history; save saves the current one. */
public final class BottomMenuController implements View.OnClickListener {
    public ImageHistory history;
    public HistoryListener historyListener;
    public EditImageActivity activity;
    public View menuView;
    public View undoCard;
    public ImageView undoIcon;
    public View redoCard;
    public ImageView redoIcon;
    public View saveCard;
    public ImageView saveIcon;

    @Override
    public void onClick(View view) {
        // Views are matched by reference, so a tap on any other view does nothing.
        if (view == undoCard || view == redoCard) {
            Bitmap bitmap = view == undoCard ? history.undo() : history.redo();
            // undo() and redo() return null when there is no step to move to. A recycled bitmap is
            // skipped as well, because drawing it would throw.
            if (bitmap != null && !bitmap.isRecycled()) activity.setBitmap(bitmap, false);
        } else if (view == saveCard) {
            activity.saveBitmap();
        }
    }

    /** Enables undo and redo only when there is a step to go to; disabled ones are dimmed. */
    public void bind() {
        setEnabled(undoCard, undoIcon, history.canUndo());
        setEnabled(redoCard, redoIcon, history.canRedo());
    }

    private static void setEnabled(View card, ImageView icon, boolean enabled) {
        card.setEnabled(enabled);
        // An alpha of 0.4 marks the disabled state. The icon may be null, in which case only the
        // card changes.
        card.setAlpha(enabled ? 1.0F : 0.4F);
        if (icon != null) icon.setEnabled(enabled);
    }
}
