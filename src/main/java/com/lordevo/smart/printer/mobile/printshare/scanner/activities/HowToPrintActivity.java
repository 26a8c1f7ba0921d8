package com.lordevo.smart.printer.mobile.printshare.scanner.activities;

import app.help.ClickHandler;

import android.content.Intent;
import android.view.View;

import com.lordevo.smart.printer.mobile.printshare.scanner.MainActivity;

import app.media.DocumentUtils;

import app.printing.BaseLocalizedActivity;
import app.printing.HowToPrintBindingInflater;

import app.binding.TextImageRowBinding;

/**
 * Screen whose data step either closes it or hands off to MainActivity, depending on
 * DocumentUtils.isCancelled.
 */
public final class HowToPrintActivity extends BaseLocalizedActivity {
    public static final int REQUEST_CODE;

    static {
        REQUEST_CODE = 0;
    }

    public HowToPrintActivity() {
        super(HowToPrintBindingInflater.instance);
    }

    @Override
    public final void setupData() {
        String displayName = DocumentUtils.selectedImageUri;
        // The activity finishes only when the flag is not set. Otherwise the flag is cleared
        // before MainActivity starts, so a later visit closes instead of reopening it.
        if (!DocumentUtils.isCancelled) {
            finish();
            return;
        }
        DocumentUtils.isCancelled = false;
        startActivity(new Intent(this, MainActivity.class));
    }

    /** The back arrow: the same as the back key. */
    public final void onActionClick() {
        setupData();
    }

    @Override
    public final void setupViews() {
        // The binding and its views may be null; no listener is attached then.
        TextImageRowBinding binding = (TextImageRowBinding) this.binding;

        if (binding != null) {
            View iconImage = binding.iconImage;

            if (iconImage != null) {
                iconImage.setOnClickListener(new ClickHandler(this, 13));
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        TextImageRowBinding binding = (TextImageRowBinding) this.binding;
        View titleText = null;
        if (binding != null) {
            titleText = binding.titleText;
        }
        // The selected state is applied on every resume, not just once.
        if (titleText != null) titleText.setSelected(true);
    }
}
