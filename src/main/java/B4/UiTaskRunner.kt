package B4

/** The UI task runner, as the printer discovery screen names it. */
typealias UiTaskRunner = app.emoji.dispatch.UiTaskRunner
