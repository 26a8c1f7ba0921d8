/*
 * Three singleton states; None is neither outcome, and being objects, the states compare by
 * identity.
 */
package app.hilt

/**
 * State of a photo load as the list fragment shows it: AlbumViewModel.loadStatus true is Success,
 * false is Error.
 */
sealed class LoadStatus {
    object Success : LoadStatus()
    object Error : LoadStatus()
    object None : LoadStatus()
}
