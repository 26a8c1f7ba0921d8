package V5

/** The printer discovery task. */
typealias PrinterDiscoveryRunnable = app.printer.discovery.PrinterDiscoveryRunnable
