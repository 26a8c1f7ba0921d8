package viewer

/** The PDF viewer. */
typealias PdfViewer = pdfview.PdfViewer
