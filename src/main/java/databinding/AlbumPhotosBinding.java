/*
 * Holds the views of one album's photo grid: the grid, a loading bar, a title, a back button, and
 * an empty-state icon with its text. The constructor stores each view once and points the two
 * alias fields at the same objects. inflate delegates to AlbumBindingInflater.INSTANCE and casts
 * its result, and getView returns the root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;

import album.AlbumBindingInflater;
import ui.contract.ViewProvider;

/**
 * Views of one album's photo grid (layout activity_photos_album).
 */
public final class AlbumPhotosBinding implements ViewProvider {
    public final ProgressBar progressBar;
    /** The same view as progressBar, under a second name that callers read. */
    public final ProgressBar loadingView;
    public final TextView emptyText;
    public final AppCompatImageView backButton;
    public final AppCompatImageView emptyIcon;
    public final ConstraintLayout root;
    public final RecyclerView photosRecyclerView;
    /** The same view as photosRecyclerView, under a second name that callers read. */
    public final RecyclerView recyclerView;
    public final MaterialTextView titleText;

    public AlbumPhotosBinding(ProgressBar progressBar, TextView emptyText, AppCompatImageView backButton, AppCompatImageView emptyIcon,
            ConstraintLayout root, RecyclerView photosRecyclerView, MaterialTextView titleText) {
        this.progressBar = progressBar;
        // Assigned from the field after that field is set, so loadingView and progressBar can
        // never hold different bars.
        this.loadingView = this.progressBar;
        this.emptyText = emptyText;
        this.backButton = backButton;
        this.emptyIcon = emptyIcon;
        this.root = root;
        this.photosRecyclerView = photosRecyclerView;
        // In the same way, recyclerView always refers to the grid stored in photosRecyclerView.
        this.recyclerView = this.photosRecyclerView;
        this.titleText = titleText;
    }

    public static AlbumPhotosBinding inflate(LayoutInflater inflater) {
        // The cast throws ClassCastException if the inflater returns another type.
        return (AlbumPhotosBinding) AlbumBindingInflater.INSTANCE.invoke(inflater);
    }

    @Override
    public View getView() {
        return root;
    }
}
