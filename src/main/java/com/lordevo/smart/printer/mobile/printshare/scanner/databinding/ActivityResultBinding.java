package com.lordevo.smart.printer.mobile.printshare.scanner.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import ui.contract.ViewProvider;

/** Views of the result screen; the second name of each view is the one ResultActivity reads. */
public final class ActivityResultBinding implements ViewProvider {
    public final ConstraintLayout rootView;
    public final AppCompatImageView backButton, contentLayout;
    public final ImageView resultImage, cardView;
    public final ProgressBar loadingOverlay, headerView;
    public final TextView primaryText, titleText;
    public final FrameLayout container, pdfContainer;
    public final TextView secondaryText, animationView;

    public ActivityResultBinding(ConstraintLayout rootView, AppCompatImageView backButton, ImageView resultImage, ProgressBar progressBar, TextView primaryText, FrameLayout container, TextView secondaryText) {
        this.rootView = rootView;
        this.backButton = this.contentLayout = backButton;
        this.resultImage = this.cardView = resultImage;
        this.loadingOverlay = this.headerView = progressBar;
        this.primaryText = this.titleText = primaryText;
        this.container = this.pdfContainer = container;
        this.secondaryText = this.animationView = secondaryText;
    }

    @Override
    public View getView() {
        return rootView;
    }
}
