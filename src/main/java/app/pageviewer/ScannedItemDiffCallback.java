/*
 * A DiffUtil callback that treats every item as a RecordInfo: identity is decided by the label
 * field, and contents by full equality.
 */
package app.pageviewer;

import androidx.recyclerview.widget.DiffUtil;

import app.gallery.model.RecordInfo;

import kotlin.jvm.internal.Intrinsics;

/**
 * List diff by kind. Kind 1 compares saved scans (RecordInfo): the same file path is the same item,
 * and equal records have the same contents.
 */
public final class ScannedItemDiffCallback extends DiffUtil.ItemCallback<Object> {
    public final int kind;

    public ScannedItemDiffCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean areItemsTheSame(Object oldItem, Object newItem) {
        // Both items are cast to RecordInfo, so any other item type throws ClassCastException.
        // Intrinsics.areEqual treats two null labels as equal.
        return Intrinsics.areEqual(((RecordInfo) oldItem).label, ((RecordInfo) newItem).label);
    }

    @Override
    public boolean areContentsTheSame(Object oldItem, Object newItem) {
        return Intrinsics.areEqual(oldItem, newItem);
    }
}
