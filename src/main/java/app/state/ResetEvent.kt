package app.state

/** What the network callback reported: a network came up, went away, or anything else. */
sealed class ResetEvent

object ResetStarted : ResetEvent()

object ResetCompleted : ResetEvent()

object ResetIgnored : ResetEvent()
