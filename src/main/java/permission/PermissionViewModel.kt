package permission

/** The activity view model that asks for storage access (HomeViewModel). */
typealias PermissionViewModel = viewmodels.HomeViewModel
