/*
 * Links an ImageHistory to a BottomMenuController: each change notice re-reads canUndo and canRedo
 * through bind().
 */
package app.history;

/** Refreshes the undo/redo bar whenever the history changes. */
public final class HistoryListener {
    public final BottomMenuController controller;

    public HistoryListener(BottomMenuController controller) {
        this.controller = controller;
    }

    public void onHistoryChanged() {
        controller.bind();
    }
}
