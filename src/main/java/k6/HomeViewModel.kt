package k6

/** The home view model, as the home screen names it. */
typealias HomeViewModel = viewmodels.HomeViewModel
