// Stand-in for a WorkManager internal (foreground info), reached by TaskRunnable kind 5.
package a1;

public class g_2 {
}
