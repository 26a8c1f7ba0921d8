package app.binding

/** The photo viewer's binding, as the scroll listener names it. */
typealias InfoBinding = databinding.ActivityPhotoViewerBinding
