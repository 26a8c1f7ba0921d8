package tasks

/** The UI task runner, as the photo viewer's overlay job names it. */
typealias DeferredAction = app.emoji.dispatch.UiTaskRunner
