package app.adapter;

/**
 * Marks the host of ItemAdapter's cards; ClickHandler 7 hands card taps to it.
 */
public interface ItemListener {
}
