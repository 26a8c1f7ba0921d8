/*
 * Shows one square image per asset path, decoding each bitmap from the app's assets synchronously
 * at bind time. The path is stored as the view's tag, so the one shared click listener can tell
 * which sticker was tapped.
 */
package app.ui;

import android.graphics.BitmapFactory;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import editor.ui.StickerEditorFragment;

/** Stickers (asset paths) of one category; a tapped sticker goes to clickListener with its path as tag. */
public final class StickerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public android.view.View.OnClickListener clickListener;
    public ArrayList<String> stickers;
    public StickerEditorFragment fragment;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ImageView view = new ImageView(parent.getContext());
        view.setLayoutParams(new ViewGroup.LayoutParams(160, 160));
        view.setPadding(12, 12, 12, 12);
        // The listener is read when a view is created, not at bind, so clickListener must be set
        // before the list first lays out, or early views keep the old value.
        view.setOnClickListener(clickListener);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        String path = stickers.get(position);
        holder.itemView.setTag(path);
        // The stream closes after decoding, and a file that cannot be decoded gives a null bitmap,
        // which clears the image.
        try (InputStream in = holder.itemView.getContext().getAssets().open(path)) {
            ((ImageView) holder.itemView).setImageBitmap(BitmapFactory.decodeStream(in));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return stickers == null ? 0 : stickers.size();
    }
}
