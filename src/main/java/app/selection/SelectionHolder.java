package app.selection;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.help.ClickHandler;
import app.ui.SelectionState;

/** One colour swatch of a SelectionState list; a tap goes to ClickHandler 15. */
public final class SelectionHolder extends RecyclerView.ViewHolder {
    public final SelectionState state;

    public SelectionHolder(View itemView, SelectionState state) {
        super(itemView);
        this.state = state;
        itemView.setOnClickListener(new ClickHandler(this, 15));
    }

    /** Adapter position of this swatch (ClickHandler 15 reads it). */
    public int c() {
        return getAbsoluteAdapterPosition();
    }
}
