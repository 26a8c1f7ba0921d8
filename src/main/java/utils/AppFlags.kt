package utils

/** Flags shared between screens. */
object AppFlags {
    /** Set to close the photo screens; the first one to resume clears it. */
    @JvmField
    var finishPhotoScreens = false
}
