// Stand-in for a Google Mobile Ads SDK internal (the query-info generation callback), reached by TaskRunnable kind 2.
package R2;

public abstract class a_2 {
}
