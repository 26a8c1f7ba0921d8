package app.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;

import ui.contract.ViewProvider;

/** Views of the album screen; progressBar/loadingView and photosRecyclerView/recyclerView name the same views. */
public final class ActivityPhotosAlbumBinding implements ViewProvider {
    public final ConstraintLayout rootView;
    public final ProgressBar progressBar, loadingView;
    public final TextView emptyText;
    public final AppCompatImageView backButton;
    public final AppCompatImageView emptyIcon;
    public final RecyclerView recyclerView, photosRecyclerView;
    public final MaterialTextView titleText;

    public ActivityPhotosAlbumBinding(ProgressBar progressBar, TextView emptyText, AppCompatImageView backButton, AppCompatImageView emptyIcon, ConstraintLayout rootView, RecyclerView recyclerView, MaterialTextView titleText) {
        this.progressBar = this.loadingView = progressBar;
        this.emptyText = emptyText;
        this.backButton = backButton;
        this.emptyIcon = emptyIcon;
        this.rootView = rootView;
        this.recyclerView = this.photosRecyclerView = recyclerView;
        this.titleText = titleText;
    }

    @Override
    public View getView() {
        return rootView;
    }
}
