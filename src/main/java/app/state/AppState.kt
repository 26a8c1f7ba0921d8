/*
 * @JvmField exposes both values as plain static fields, with no getters and no synchronisation.
 */
package app.state

/** App-wide session state; the exit path clears it before the process ends. */
object AppState {
    @JvmField var isActive = false
    @JvmField var currentName = ""
}
