// Stand-in for a library task queue of unknown origin (not in the served libraries); members called only.
package app.queue;

public class TaskQueue {
    public void enqueue(Object task) {
    }
}
