package imaging

/** The render quality of PDF pages. */
typealias ImageQuality = quality.PdfQuality
