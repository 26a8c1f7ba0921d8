/*
 * Three singleton events with no data; being objects, they compare by identity in observers.
 */
package app.state

/** What the network callback reported: a network came up, went away, or anything else. */
sealed class NetworkEvent

object NetworkAvailable : NetworkEvent()

object NetworkLost : NetworkEvent()

object NetworkUnavailable : NetworkEvent()
