package app.adapter;

/** The printer list screen, to which ItemClickListener reports the printer name the user tapped. */
public interface PrinterSelectionListener {
    void onPrinterSelected(String name);
}
