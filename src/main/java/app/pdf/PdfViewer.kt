package app.pdf

/** The PDF viewer. */
typealias PdfViewer = pdfview.PdfViewer
