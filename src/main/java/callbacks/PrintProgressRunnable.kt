package callbacks

/** The photo viewer's print-job poller (case 1 of TaskRunnable). */
typealias PrintProgressRunnable = app.label.view.TaskRunnable
