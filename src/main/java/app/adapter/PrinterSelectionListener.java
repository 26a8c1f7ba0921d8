/*
 * One-method callback that takes the picked printer's brand name.
 */
package app.adapter;

/**
 * Receives the brand name of the printer row the user picked.
 */
public interface PrinterSelectionListener {
    void onPrinterSelected(String name);
}
