/*
 * Holds the views of the photo viewer screen as final fields, each set once by the constructor.
 * inflate leaves the layout work to PhotoViewerBindingInflater and casts what it returns. getView
 * hands the root layout to callers through ViewProvider.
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

import album.PhotoViewerBindingInflater;
import ui.contract.ViewProvider;

/**
 * Views of the photo viewer screen (layout activity_photo_viewer).
 */
public final class ActivityPhotoViewerBinding implements ViewProvider {
    public final ProgressBar loadingLayout;
    /** The same view as loadingLayout, under a second name that callers read. */
    public final ProgressBar loadingView;
    public final TextView tvTitle;
    public final AppCompatImageView btnBack;
    public final AppCompatImageView btnMenu;
    public final ConstraintLayout root;
    public final RecyclerView recyclerView;
    public final MaterialTextView btnOpenWith;

    public ActivityPhotoViewerBinding(ProgressBar loadingLayout, TextView tvTitle, AppCompatImageView btnBack, AppCompatImageView btnMenu,
            ConstraintLayout root, RecyclerView recyclerView, MaterialTextView btnOpenWith) {
        this.loadingLayout = loadingLayout;
        // Copied from the field rather than the parameter, so both names always refer to the same
        // progress bar.
        this.loadingView = this.loadingLayout;
        this.tvTitle = tvTitle;
        this.btnBack = btnBack;
        this.btnMenu = btnMenu;
        this.root = root;
        this.recyclerView = recyclerView;
        this.btnOpenWith = btnOpenWith;
    }

    public static ActivityPhotoViewerBinding inflate(LayoutInflater inflater) {
        // The inflater's result must be this binding type, or the cast throws ClassCastException.
        return (ActivityPhotoViewerBinding) PhotoViewerBindingInflater.inflater.invoke(inflater);
    }

    @Override
    public View getView() {
        return root;
    }
}
