package j6

/** The printer service view model. */
typealias ServiceViewModel = app.state.NetworkViewModel
