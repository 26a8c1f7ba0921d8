// Stand-in for a UMP consent SDK internal (the consent manager), reached by TaskRunnable kind 6.
package q3;

public class c_2 {
    /** application, main handler, preferences, request builder, consent service, form holder, executor. */
    public Object x;
    public Object y;
    public Object F;
    public Object H;
    public Object I;
    public Object G;
    public Object J;

    /** Builds the consent request; the stand-in sends none. */
    public com.google.android.gms.internal.ads.uo e(Object request) {
        return new com.google.android.gms.internal.ads.uo();
    }
}
