/*
 * Chooses its mode once, at construction: a non-null labels list means label mode, and printers is
 * then ignored even if it is filled. Holders are made by mode, ignoring viewType, and binding
 * tells them apart by holder class. Printers start as an empty list that can be replaced or filled
 * through the public field, and such changes need a notify call to show.
 */
package app.ui;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ItemClickListener;
import app.adapter.PhotoHolder;
import app.adapter.PrinterViewHolder;
import app.binding.MultiViewBinding;
import app.gallery.model.Brands;
import app.gallery.model.ImageItem;

import com.bumptech.glide.Glide;
import com.lordevo.smart.printer.mobile.printshare.scanner.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Two lists in one adapter: with label items it shows one image card per label (the label sheet
 * preview); otherwise it shows the found printers, and a tap hands the name to the activity.
 */
public final class PrinterListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Object activity;
    public final List<ImageItem> labels;
    public List<Brands> printers = new ArrayList<>();

    public PrinterListAdapter(Object activity) {
        this(activity, null);
    }

    public PrinterListAdapter(Object activity, ArrayList<ImageItem> labels) {
        this.activity = activity;
        this.labels = labels;
    }

    @Override
    public int getItemCount() {
        return labels != null ? labels.size() : printers.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (labels != null) {
            View card = inflater.inflate(R.layout.item_label_cell, parent, false);
            // The inflated root is cast to CardView, so item_label_cell must have a CardView as
            // its root.
            return new PhotoHolder(this, new MultiViewBinding(0, card, (CardView) card));
        }
        return new PrinterViewHolder(inflater.inflate(R.layout.item_printer, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof PhotoHolder) {
            ImageView image = holder.itemView.findViewById(R.id.label_image);
            // Glide.with(image) ties the load to the view, and into() drops any earlier request on
            // the same view, so a recycled card shows its new label.
            Glide.with(image).load(Uri.parse(labels.get(position).imageUrl)).into(image);
        } else {
            PrinterViewHolder row = (PrinterViewHolder) holder;
            Brands printer = printers.get(position);
            row.title.setText(printer.name);
            // This is set on each bind, so a recycled card always carries the printer now at its
            // position.
            row.card.setOnClickListener(new ItemClickListener(printer, this, 0));
        }
    }
}
