package viewmodel

/** The home view model, as the scan screen names it. */
typealias HomeViewModel = viewmodels.HomeViewModel
