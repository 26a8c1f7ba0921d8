// Stand-in for a Google Mobile Ads SDK internal (an ad format), reached by TaskRunnable kind 2.
package y2;

public final class a_2 {
    public static final a_2 BANNER = new a_2();
}
