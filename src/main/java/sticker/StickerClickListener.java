/*
 * target's type depends on kind: StickerAdapter for 8, StickerCategoryAdapter for 9 and
 * StickerEditorFragment for any other kind, and a mismatch throws ClassCastException on the first
 * click. Sticker views carry their asset path in the tag, and category views carry their position
 * there.
 */
package sticker;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import java.io.IOException;
import java.io.InputStream;

import app.adapter.StickerCategoryAdapter;
import app.ui.StickerAdapter;
import editor.ui.StickerEditorFragment;

/**
 * Click listener of the sticker panel. kind 8: a sticker (its asset path is the view's tag) goes
 * onto the sticker view; 9: a category (its position is the tag) fills the sticker list and shows
 * it; 15: cancel, drops the placed stickers.
 */
public final class StickerClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public StickerClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 8: {
                StickerEditorFragment fragment = ((StickerAdapter) target).fragment;
                // try-with-resources closes the asset stream even when decoding fails.
                try (InputStream in = fragment.activity.getAssets().open((String) view.getTag())) {
                    Bitmap bitmap = BitmapFactory.decodeStream(in);
                    // decodeStream returns null for data it cannot decode, and such a sticker is
                    // skipped.
                    if (bitmap != null) {
                        fragment.stickerView.addBitImage(bitmap);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;
            }
            case 9: {
                StickerCategoryAdapter adapter = (StickerCategoryAdapter) target;
                StickerEditorFragment fragment = adapter.fragment;
                // Example: tag 2 with iconNames[2] equal to "animals" lists stickers/animals and
                // fills the list with entries like stickers/animals/cat.png.
                String folder = "stickers/" + adapter.iconNames[(Integer) view.getTag()];
                // Cleared first so no earlier category's entries remain. If listing fails, the
                // list stays empty or partial, yet it is still refreshed and shown.
                fragment.listAdapter.stickers.clear();
                try {
                    for (String name : fragment.activity.getAssets().list(folder)) {
                        fragment.listAdapter.stickers.add(folder + "/" + name);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                fragment.listAdapter.notifyDataSetChanged();
                fragment.viewFlipper.showNext();
                break;
            }
            default:
                ((StickerEditorFragment) target).resetEditor();
                break;
        }
    }
}
