package app.service

/** The printer service view model. */
typealias ServiceViewModel = app.state.ServiceViewModel
