// Stand-in for a Google Mobile Ads SDK internal (the ad request and its request parcel), reached by TaskRunnable kind 2.
package y2;

public class e_2 {
    /** The request parcel; the stand-in builds none. */
    public Object a;
}
