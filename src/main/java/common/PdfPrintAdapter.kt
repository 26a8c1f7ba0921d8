package common

/** Prints a PDF file by streaming its bytes to the print service. */
typealias PdfPrintAdapter = app.printing.FilePrintAdapter
