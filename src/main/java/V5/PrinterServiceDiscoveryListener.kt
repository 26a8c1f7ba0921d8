package V5

/** The printer service discovery listener. */
typealias PrinterServiceDiscoveryListener = app.printer.discovery.PrinterServiceDiscoveryListener
