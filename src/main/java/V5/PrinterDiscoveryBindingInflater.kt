package V5

/** The printer discovery screen's binding inflater. */
typealias PrinterDiscoveryBindingInflater = app.printer.discovery.PrinterDiscoveryBindingInflater
