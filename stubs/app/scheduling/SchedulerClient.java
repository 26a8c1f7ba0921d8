// Stand-in for a library scheduler of unknown origin (not in the served libraries); members called only.
package app.scheduling;

public class SchedulerClient {
    public Object queue;
}
