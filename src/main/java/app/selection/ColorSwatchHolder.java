/*
 * The view holder for one colour swatch. It keeps its adapter and attaches a single click listener
 * at creation, so rebinding a recycled holder keeps the same listener.
 */
package app.selection;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.help.ClickHandler;
import app.ui.ColorSwatchAdapter;

/** One colour swatch of a ColorSwatchAdapter list; a tap goes to ClickHandler 15. */
public final class ColorSwatchHolder extends RecyclerView.ViewHolder {
    public final ColorSwatchAdapter adapter;

    public ColorSwatchHolder(View itemView, ColorSwatchAdapter adapter) {
        super(itemView);
        this.adapter = adapter;
        itemView.setOnClickListener(new ClickHandler(this, 15));
    }
}
