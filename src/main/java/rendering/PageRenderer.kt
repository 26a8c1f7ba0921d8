package rendering

import android.content.Context

/** The context the PDF pages are rendered for. */
class PageRenderer(val context: Context)
