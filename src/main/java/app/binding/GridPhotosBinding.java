/*
 * Holds the albums tab's views as final fields, with getView returning the root as a ViewProvider.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import ui.contract.ViewProvider;

/**
 * Views of the albums tab (layout fragment_grid_media).
 */
public final class GridPhotosBinding implements ViewProvider {
    public final ConstraintLayout root;
    public final RecyclerView grid;
    /**
     * The progress bar, empty icon and empty text are held next to grid; nothing in this class
     * chooses which of them is visible.
     */
    public final ProgressBar progress;
    public final AppCompatImageView emptyIcon;
    public final TextView emptyText;

    public GridPhotosBinding(ConstraintLayout root, RecyclerView grid, ProgressBar progress, AppCompatImageView emptyIcon, TextView emptyText) {
        this.root = root;
        this.grid = grid;
        this.progress = progress;
        this.emptyIcon = emptyIcon;
        this.emptyText = emptyText;
    }

    @Override
    public View getView() {
        return root;
    }
}
