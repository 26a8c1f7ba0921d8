// Stand-in for a library queued task of unknown origin (not in the served libraries); members called only.
package app.concurrent;

import app.scheduling.SchedulerClient;

public class QueuedTask {
    public QueuedTask(SchedulerClient client, int kind) {
    }
}
