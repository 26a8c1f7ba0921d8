/*
 * Immutable value wrapper around one image URL string, with equality and hashing based on that
 * string.
 */
package app.gallery.model;

import kotlin.jvm.internal.Intrinsics;

public final class ImageItem {
    public final String imageUrl;

    public ImageItem(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ImageItem)) {
            return false;
        }
        ImageItem imageItem = (ImageItem) obj;
        return Intrinsics.areEqual(this.imageUrl, imageItem.imageUrl);
    }

    @Override
    public final int hashCode() {
        // Uses only imageUrl, the single field equals compares, so equal items always share a
        // hash.
        return this.imageUrl.hashCode();
    }

    @Override
    public final String toString() {
        return "ImageItem(imageUrl=" + this.imageUrl + ")";
    }
}
