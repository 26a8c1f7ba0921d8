package callbacks

/** The photo screens' permission-popup fade-out (cases 2 and 3 of DismissAnimationListener). */
typealias PopupDismissListener = app.label.view.DismissAnimationListener
