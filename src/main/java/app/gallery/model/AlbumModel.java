/*
 * Immutable value object for an album: its id, name, cover URI string and item count, with equals,
 * hashCode and toString over all four fields.
 */
package app.gallery.model;

import kotlin.jvm.internal.Intrinsics;

public final class AlbumModel {

    public final long id;
    public final String name;
    public final String coverUri;
    public final int count;

    /**
     * Count comes first here, ahead of id, unlike the field and toString order, so callers must
     * pass the arguments in this order.
     */
    public AlbumModel(int count, long id, String name, String coverUri) {
        this.id = id;
        this.name = name;
        this.coverUri = coverUri;
        this.count = count;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AlbumModel)) {
            return false;
        }
        AlbumModel albumModel = (AlbumModel) obj;
        if (this.id != albumModel.id) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, albumModel.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.coverUri, albumModel.coverUri)) {
            return false;
        }
        return this.count == albumModel.count;
    }

    @Override
    public final int hashCode() {
        // Mixes id, name, coverUri, then count with multiplier 31, the same fields equals
        // compares; a null coverUri adds 0, matching equals, which treats two null covers as
        // equal.
        int hash = (Long.hashCode(this.id) * 31 + this.name.hashCode()) * 31;
        String cover = this.coverUri;
        return Integer.hashCode(this.count) + ((hash + (cover == null ? 0 : cover.hashCode())) * 31);
    }

    @Override
    public final String toString() {
        return "AlbumModel(id=" + this.id + ", name=" + this.name + ", coverUri=" + this.coverUri + ", count=" + this.count + ")";
    }
}
