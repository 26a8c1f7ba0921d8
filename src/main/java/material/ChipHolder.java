/*
 * The chip given to the constructor is passed to the VirtualViewHelper constructor and also kept,
 * so subclasses can reach it directly.
 */
package material;

import accessibility.VirtualViewHelper;

import com.google.android.material.chip.Chip;

/**
 * Touch-exploration helper of a Chip: virtual child 0 is the chip body, 1 its close icon.
 */
public abstract class ChipHolder extends VirtualViewHelper {
    public final Chip chip;

    public ChipHolder(Chip chip) {
        super(chip);
        this.chip = chip;
    }
}
