/*
 * Click listener for a scanned-file thumbnail, with two modes chosen by constructor argument
 * order. Mode 0 opens the item's popup menu and hands the choice to MenuItemListener. Mode 1
 * either toggles the item's selection while the fragment is in multi-select, or processes the
 * image the way the menu's process action does. The state it reads and writes lives on the
 * fragment: selectedImage, the isRefreshing, isCacheEnabled and isSelecting flags, imageList, and
 * the adapter's selectionMode.
 */
package app.adapter;

import android.os.Build;
import android.view.View;
import android.widget.PopupMenu;

import androidx.recyclerview.widget.RecyclerView;

import app.gallery.model.RecordInfo;
import app.media.AppUtilsKt;

import com.lordevo.smart.printer.mobile.printshare.scanner.ui.scan.ScannedFragment;

import java.util.ArrayList;
import com.lordevo.smart.printer.mobile.printshare.scanner.R;

public final class OptionsClickListener implements View.OnClickListener {
    /**
     * The mode is fixed by which constructor ran.
     */
    public final int mode;
    public final ScannedFilesAdapter owner;
    public final ThumbnailHolder holder;

    /**
     * Passing the holder first selects mode 1.
     */
    public OptionsClickListener(ThumbnailHolder holder, ScannedFilesAdapter owner) {
        this.mode = 1;
        this.owner = owner;
        this.holder = holder;
    }

    /**
     * Passing the adapter first selects mode 0.
     */
    public OptionsClickListener(ScannedFilesAdapter adapter, ThumbnailHolder holder) {
        this.mode = 0;
        this.holder = holder;
        this.owner = adapter;
    }

    @Override
    public final void onClick(View view) {
        int index;
        RecordInfo item;
        ScannedFragment mainFrag;

        switch (this.mode) {
            case 0:
                ScannedFilesAdapter adapter = this.owner;
                RecyclerView.ViewHolder viewHolder = this.holder;
                // layout position: pre-layout position when set, otherwise the current one
                int position = viewHolder.getLayoutPosition();
                // The menu is anchored to the clicked view and gets a new MenuItemListener bound
                // to this position.
                PopupMenu popupMenu = new PopupMenu(adapter.context, view);
                popupMenu.getMenuInflater().inflate(R.menu.scanned_item_menu, popupMenu.getMenu());
                popupMenu.setOnMenuItemClickListener(new MenuItemListener(adapter, position));
                popupMenu.show();
                break;
            case 1:
                // A value of -1 (RecyclerView.NO_POSITION) means the holder is not bound, and the
                // click is ignored.
                index = this.holder.getBindingAdapterPosition();
                if (index != -1) {
                    // The same index is used for both the adapter's current list and imageList, so
                    // both lists are read in the same order.
                    item = (RecordInfo) this.owner.getCurrentList().get(index);
                    mainFrag = this.owner.itemListener;
                    mainFrag.selectedImage = item;

                    // While isRefreshing is set, a click only toggles selection, and only when
                    // caching and selecting are also on. Otherwise the click does nothing.
                    if (mainFrag.isRefreshing) {
                        if (mainFrag.isCacheEnabled && mainFrag.isSelecting) {
                            ArrayList mList = mainFrag.imageList;
                            RecordInfo item1 = (RecordInfo) mList.get(index);
                            // This flips isFavorite, which the loop below treats as the selection
                            // mark, and redraws just that row.
                            item1.isFavorite = !((RecordInfo) mList.get(index)).isFavorite;
                            RecyclerView.Adapter mAdapter = mainFrag.adapter;
                            if (mAdapter != null) {
                                mAdapter.notifyItemRangeChanged(index, 1, null);
                            }
                            // The loop ends with both flags true if any item is marked, and false
                            // if none is. Each unmarked item sets them false until a marked one
                            // sets them true and stops the loop. For [unmarked, marked], the first
                            // pass sets false and the second sets true. An empty list leaves the
                            // flags unchanged.
                            for (RecordInfo item2 : (ArrayList<RecordInfo>) mList) {
                                if (item2.isFavorite) {
                                    mainFrag.isSelecting = true;
                                    mainFrag.isRefreshing = true;
                                    break;
                                }
                                mainFrag.isSelecting = false;
                                mainFrag.isRefreshing = false;
                            }
                            // selectionMode mirrors the result, and the whole list redraws so
                            // every row reflects it.
                            if (mainFrag.isSelecting) {
                                ScannedFilesAdapter mFileAdapter = mainFrag.adapter;
                                if (mFileAdapter != null) {
                                    mFileAdapter.selectionMode = true;
                                }
                                if (mFileAdapter != null) {
                                    mFileAdapter.notifyDataSetChanged();
                                }
                            } else {
                                mainFrag.isRefreshing = false;
                                ScannedFilesAdapter mFileAdapter = mainFrag.adapter;
                                if (mFileAdapter != null) {
                                    mFileAdapter.selectionMode = false;
                                }
                                if (mFileAdapter != null) {
                                    mFileAdapter.notifyDataSetChanged();
                                }
                            }
                        }
                    } else {
                        // From API 29 the clicked record is processed at once. Below that, storage
                        // permission is required first and is requested if it is missing.
                        if (Build.VERSION.SDK_INT >= 29) {
                            AppUtilsKt.toastShown = true;
                            mainFrag.processSelectedImage(item);
                        } else if (mainFrag.getViewModel().hasStoragePermission()) {
                            RecordInfo item1 = mainFrag.selectedImage;
                            if (item1 != null) {
                                mainFrag.processSelectedImage(item1);
                            }
                        } else {
                            mainFrag.getViewModel().requestStorageAccess(mainFrag);
                        }
                    }
                }
                break;
        }
    }

}
