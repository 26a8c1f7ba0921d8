/*
 * Immutable value object for one image: numeric id, name, time added and content Uri. equals,
 * hashCode and toString all cover these four fields in the same order, so instances can be
 * compared or used as keys.
 */
package app.gallery.model;

import android.net.Uri;

import kotlin.jvm.internal.Intrinsics;

public final class ImageModel {

    public final long id;
    public final String name;
    public final long dateAdded;
    public final Uri contentUri;

    public ImageModel(long id, String name, long dateAdded, Uri contentUri) {
        this.id = id;
        this.name = name;
        this.dateAdded = dateAdded;
        this.contentUri = contentUri;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ImageModel)) {
            return false;
        }
        ImageModel imageModel = (ImageModel) obj;
        if (this.id != imageModel.id) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, imageModel.name)) {
            return false;
        }
        if (this.dateAdded != imageModel.dateAdded) {
            return false;
        }
        return Intrinsics.areEqual(this.contentUri, imageModel.contentUri);
    }

    @Override
    public final int hashCode() {
        // Combines id, name and dateAdded with multiplier 31; contentUri is folded in next and
        // counts as 0 when null.
        int hash = Long.hashCode(this.dateAdded) + (Long.hashCode(this.id) * 31 + this.name.hashCode()) * 31;
        Uri uri = this.contentUri;
        // A null contentUri hashes as 0, matching equals, which treats two null Uris as equal.
        return (hash * 31) + (uri == null ? 0 : uri.hashCode());
    }

    @Override
    public final String toString() {
        return "ImageModel(id=" + this.id + ", name=" + this.name + ", dateAdded=" + this.dateAdded + ", contentUri=" + this.contentUri + ")";
    }
}
