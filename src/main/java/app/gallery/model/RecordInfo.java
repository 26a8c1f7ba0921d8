/*
 * Mutable record with label, subtitle, creation date and two flags, whose equals and hashCode
 * cover all five fields.
 */
package app.gallery.model;

import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

public final class RecordInfo {

    /**
     * Fields are public and writable, so changing one after an instance is put in a hash set or
     * map changes its hash and it may no longer be found.
     */
    public String label;
    public String subtitle;
    public Date createdDate;
    public boolean isFavorite;
    public boolean isHidden;

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RecordInfo)) {
            return false;
        }

        RecordInfo other = (RecordInfo) obj;

        // The negated chain of ORs is true only when all five fields match; any single difference
        // makes it false.
        return !(!Intrinsics.areEqual(label, other.label) || !Intrinsics.areEqual(subtitle, other.subtitle) || !Intrinsics.areEqual(createdDate, other.createdDate) || isFavorite != other.isFavorite || isHidden != other.isHidden);
    }

    @Override
    public int hashCode() {
        int labelHash = (label != null ? label.hashCode() : 0) * 31;
        int subtitleHash = (labelHash + (subtitle != null ? subtitle.hashCode() : 0)) * 31;
        // Each nullable field adds 0 when null; the two flags come in through Boolean.hashCode,
        // isFavorite before isHidden.
        int result = ((subtitleHash + (createdDate != null ? createdDate.hashCode() : 0)) * 31 + Boolean.hashCode(isFavorite)) * 31;
        return Boolean.hashCode(isHidden) + result;
    }
}
