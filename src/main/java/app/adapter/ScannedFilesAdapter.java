/*
 * Shows the scanned documents as cards in a RecyclerView, drawing a preview, subtitle, formatted
 * date, options button, selection marker and favourite star for each. The diff callback passed to
 * the list base class decides how list updates are applied. onCreateViewHolder inflates
 * counter_card and binds its child views, failing loudly if one is missing. onBindViewHolder picks
 * the preview path from the file extension: image files go to Glide, and files ending in pdf, doc
 * or docx are drawn from their first page by PdfRenderer. The selectionMode flag and the favourite
 * state decide which controls show, and both are read on every bind.
 */
package app.adapter;

import app.binding.CounterCardBinding;
import app.gallery.model.RecordInfo;
import app.media.DocumentUtils;
import app.pageviewer.ScannedItemDiffCallback;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.card.MaterialCardView;
import com.lordevo.smart.printer.mobile.printshare.scanner.R;
import com.lordevo.smart.printer.mobile.printshare.scanner.ui.scan.ScannedFragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import kotlin.io.CloseableKt;
import kotlin.io.FilesKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Items are held as Object and cast to RecordInfo when bound, so the list must contain only
 * RecordInfo entries.
 */
public final class ScannedFilesAdapter extends ListAdapter<Object, RecyclerView.ViewHolder> {
    /**
     * Read only in onBindViewHolder, so a change appears on cards only after they are rebound.
     */
    public boolean selectionMode;
    public final Context context;
    public final ScannedFragment itemListener, listener;

    /**
     * Both listeners are null-checked here, so a null listener fails at construction rather than
     * on a click.
     */
    public ScannedFilesAdapter(Context context, ScannedFragment itemListener, ScannedFragment listener) {
        super(new ScannedItemDiffCallback(1));
        Intrinsics.checkNotNullParameter(itemListener, "itemListener");
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.context = context;
        this.itemListener = itemListener;
        this.listener = listener;
    }

    /**
     * Looks up six child views in order and wraps them in a CounterCardBinding held by a
     * ThumbnailHolder.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int n) {
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        View view = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.counter_card, recyclerView, false);
        // missingId always holds the id about to be looked up, so the exception below names the first
        // view that was missing from counter_card.
        int missingId = R.id.contentLayout;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.contentLayout);
        if (textView != null) {
            missingId = R.id.dividerView;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.dividerView);
            if (textView2 != null) {
                missingId = R.id.progressBar;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.progressBar);
                if (imageView != null) {
                    missingId = R.id.subtitleText;
                    ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, R.id.subtitleText);
                    if (imageView2 != null) {
                        missingId = R.id.thumbnailImage;
                        MaterialCardView materialCardView = (MaterialCardView) ViewBindings.findChildViewById(view, R.id.thumbnailImage);
                        if (materialCardView != null) {
                            missingId = R.id.titleText;
                            AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.titleText);
                            if (appCompatImageView != null) {
                                CounterCardBinding counterCardBinding = new CounterCardBinding((ConstraintLayout) view, textView, textView2, imageView, imageView2, materialCardView, appCompatImageView);
                                return new ThumbnailHolder(this, counterCardBinding);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the message carries the resource name of that
        // id.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    /**
     * Reads the RecordInfo from the current list at position n, and fails on a null entry or any
     * other item type.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int n) {
        ThumbnailHolder thumbnailHolder = (ThumbnailHolder) viewHolder;
        RecordInfo recordInfo = (RecordInfo) getCurrentList().get(n);
        Intrinsics.checkNotNull(recordInfo);
        CounterCardBinding counterCardBinding = thumbnailHolder.binding;
        if (counterCardBinding != null) {
            Object extension = DocumentUtils.selectedImageUri;
            String path = recordInfo.label;
            // The extension is lowercased with Locale.ROOT, so "/docs/Scan.PDF" gives "pdf"
            // whatever the device language. A null label leaves it null, which sends the card to
            // the Glide branch with a null model.
            if (path != null) {
                extension = FilesKt.getExtension(new File(path));
                Locale locale = Locale.ROOT;
                Intrinsics.checkNotNullExpressionValue(locale, "ROOT");
                extension = ((String) extension).toLowerCase(locale);
                Intrinsics.checkNotNullExpressionValue(extension, "toLowerCase(...)");
            } else {
                extension = null;
            }
            // Only the exact extensions pdf, doc and docx skip Glide; every other file is loaded
            // as an image.
            if (!(Intrinsics.areEqual(extension, "pdf") || Intrinsics.areEqual(extension, "doc") || Intrinsics.areEqual(extension, "docx"))) {
                RequestManager requestManager = Glide.with(thumbnailHolder.owner.context);
                requestManager.getClass();
                RequestBuilder<Drawable> request = requestManager.asDrawable().load(recordInfo.label).apply(new RequestOptions().centerInside()).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
                // The image is fitted inside the card without cropping and cached with Glide's
                // automatic disk strategy. A clone of the request, with its own thumbnail cleared,
                // is set as the thumbnail request.
                request.thumbnail(request.clone().thumbnail((RequestBuilder<Drawable>) null).load("")).into((ImageView) counterCardBinding.contentLayout);
            } else if (recordInfo.label != null) {
                ImageView imageView = (ImageView) counterCardBinding.contentLayout;
                Intrinsics.checkNotNullExpressionValue(imageView, "imgCard");
                // A recycled card shows no earlier item's page while this one is drawn.
                imageView.setImageBitmap(null);
                try {
                    // The descriptor goes into the shared DocumentUtils field, and each bind
                    // replaces it.
                    DocumentUtils.descriptor = ParcelFileDescriptor.open(new File(recordInfo.label), ParcelFileDescriptor.MODE_READ_ONLY);
                    ParcelFileDescriptor descriptor = DocumentUtils.descriptor;
                    Intrinsics.checkNotNull(descriptor);
                    PdfRenderer pdfRenderer = new PdfRenderer(descriptor);
                    PdfRenderer.Page page = pdfRenderer.openPage(0);
                    // The bitmap takes the page's own width and height, so a large page gives a
                    // large ARGB_8888 bitmap for each bind.
                    Bitmap bitmap = page != null ? Bitmap.createBitmap(page.getWidth(), page.getHeight(), Bitmap.Config.ARGB_8888) : null;
                    if (bitmap != null) {
                        page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                    }
                    imageView.setImageBitmap(bitmap);
                    if (page != null) {
                        page.close();
                    }
                    // Closing the renderer closes the descriptor too.
                    pdfRenderer.close();
                } catch (FileNotFoundException e) {
                    // Failures are only logged. The card is left empty.
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    // Runs on every path, including a failed open, so the descriptor in the shared
                    // field is closed even if the renderer never took ownership of it.
                    CloseableKt.closeFinally(DocumentUtils.descriptor, null);
                }
            }

            counterCardBinding.subtitleText.setText(recordInfo.subtitle);

            // String.valueOf turns a null date into the text "null", which fails to parse and
            // leaves the title empty.
            String dateText = String.valueOf(recordInfo.createdDate);
            Log.d("dateTest", "date : ".concat(dateText));
            Locale storedLocale = Locale.getDefault();
            // Expects the Date.toString() layout and rewrites it as day, short month, year and
            // 24-hour time. Both formats use the default locale, so stored text with month or zone
            // names in another language fails to parse.
            SimpleDateFormat storedFormat = new SimpleDateFormat("EEE MMM dd HH:mm:ss zzz yyyy", storedLocale);
            Locale shownLocale = Locale.getDefault();
            SimpleDateFormat shownFormat = new SimpleDateFormat("dd MMM yyyy HH:mm:ss", shownLocale);
            String shownDate = "";
            try {
                if (dateText.length() > 0) {
                    Date date = storedFormat.parse(dateText);
                    Intrinsics.checkNotNull(date);
                    Intrinsics.checkNotNullExpressionValue(shownDate = shownFormat.format(date), "format(...)");
                }
            } catch (ParseException ignored) { }
            // The date goes into titleText, and stays empty when parsing failed.
            counterCardBinding.titleText.setText(shownDate);

            ImageView menuButton = (ImageView) counterCardBinding.dividerView;
            // A new listener is attached on each bind, carrying the holder whose position it will
            // act on.
            menuButton.setOnClickListener(new OptionsClickListener(thumbnailHolder.owner, thumbnailHolder));

            // In selection mode the options button is removed from the layout and the marker
            // shown; otherwise the reverse.
            if (thumbnailHolder.owner.selectionMode) {
                menuButton.setVisibility(View.GONE);
                AppCompatImageView selectionMarker = counterCardBinding.thumbnailImage;
                Intrinsics.checkNotNullExpressionValue(selectionMarker, "selectionState");
                selectionMarker.setVisibility(View.VISIBLE);
            } else {
                menuButton.setVisibility(View.VISIBLE);
                AppCompatImageView selectionMarker2 = counterCardBinding.thumbnailImage;
                Intrinsics.checkNotNullExpressionValue(selectionMarker2, "selectionState");
                selectionMarker2.setVisibility(View.GONE);
            }

            // The star is read from the current list at the bound position n.
            // The same view carries both the star and the selection visibility.
            int adapterPosition = n;
            Object label = thumbnailHolder.owner.getCurrentList().get(adapterPosition);
            AppCompatImageView starView = counterCardBinding.thumbnailImage;
            if (((RecordInfo) label).isFavorite) {
                starView.setImageResource(R.drawable.ic_action_stared);
            } else {
                starView.setImageResource(R.drawable.ic_action_empty_stared);
            }
        }
    }
}
