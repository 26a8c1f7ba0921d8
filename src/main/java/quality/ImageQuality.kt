package quality

/** The render quality of PDF pages. */
typealias ImageQuality = quality.PdfQuality
