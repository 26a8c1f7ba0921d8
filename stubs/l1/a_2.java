// Stand-in for a WorkManager internal (the cancelled state of a future), reached by TaskRunnable kind 5.
package l1;

public final class a_2 {
}
