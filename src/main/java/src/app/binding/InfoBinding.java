package app.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;

import ui.contract.ViewProvider;

/** Views of the photo viewer; loadingView/loadingLayout and titleText/tvTitle name the same views. */
public final class InfoBinding implements ViewProvider {
    public final ConstraintLayout root;
    public final ProgressBar loadingView, loadingLayout;
    public final TextView titleText, tvTitle;
    public final AppCompatImageView btnBack;
    public final AppCompatImageView btnMenu;
    public final RecyclerView recyclerView;
    public final MaterialTextView btnOpenWith;

    public InfoBinding(ProgressBar progressBar, TextView titleText, AppCompatImageView btnBack, AppCompatImageView btnMenu, ConstraintLayout root, RecyclerView recyclerView, MaterialTextView btnOpenWith) {
        this.loadingView = this.loadingLayout = progressBar;
        this.titleText = this.tvTitle = titleText;
        this.btnBack = btnBack;
        this.btnMenu = btnMenu;
        this.root = root;
        this.recyclerView = recyclerView;
        this.btnOpenWith = btnOpenWith;
    }

    @Override
    public View getView() {
        return root;
    }
}
