/*
 * Immutable set of labels for a grid item: title, icon resource id, card background, ratio text
 * and whether a premium button shows. copyWithIcons builds a new instance that keeps the text and
 * premium flag but swaps the two resource ints; equals and hashCode cover all five fields.
 */
package app.gallery.model;

import kotlin.jvm.internal.Intrinsics;

public final class GridRvItemLabels {
    public final int cardBg;
    public final int iconResId;
    public final String ratio;
    public final boolean showPremiumButton;
    public final String title;

    public GridRvItemLabels(String title, int iconResId, int cardBg, String ratio, boolean showPremiumButton) {
        this.title = title;
        this.iconResId = iconResId;
        this.cardBg = cardBg;
        this.ratio = ratio;
        this.showPremiumButton = showPremiumButton;
    }

    /**
     * Returns a new object rather than changing the given one; title, ratio and showPremiumButton
     * are copied from it, and only iconResId and cardBg come from the arguments.
     */
    public static GridRvItemLabels copyWithIcons(GridRvItemLabels gridRvItemLabels, int iconResId, int cardBg) {
        String title = gridRvItemLabels.title;
        String ratio = gridRvItemLabels.ratio;
        // These checks throw if the source's title or ratio is null, so no copy is built from an
        // incomplete instance.
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(ratio, "ratio");
        return new GridRvItemLabels(title, iconResId, cardBg, ratio, gridRvItemLabels.showPremiumButton);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GridRvItemLabels)) {
            return false;
        }
        GridRvItemLabels gridRvItemLabels = (GridRvItemLabels) obj;
        if (!Intrinsics.areEqual(this.title, gridRvItemLabels.title)) {
            return false;
        }
        if (this.iconResId != gridRvItemLabels.iconResId) {
            return false;
        }
        if (this.cardBg != gridRvItemLabels.cardBg) {
            return false;
        }
        if (!Intrinsics.areEqual(this.ratio, gridRvItemLabels.ratio)) {
            return false;
        }
        return this.showPremiumButton == gridRvItemLabels.showPremiumButton;
    }

    @Override
    public final int hashCode() {
        // Folds title, iconResId, cardBg and ratio with multiplier 31 in the same order equals
        // checks them, leaving room for the flag as the last term.
        int hash = ((((this.title.hashCode() * 31 + this.iconResId) * 31 + this.cardBg) * 31) + this.ratio.hashCode()) * 31;
        // The flag adds 1 when true and 0 when false, so two label sets that differ only in it get
        // hashes one apart.
        int premium = this.showPremiumButton ? 1 : 0;
        return hash + premium;
    }

    @Override
    public final String toString() {
        return "GridRvItemLabels(title=" + this.title + ", iconResId=" + this.iconResId + ", cardBg=" + this.cardBg + ", ratio=" + this.ratio + ", showPremiumButton=" + this.showPremiumButton + ")";
    }
}
