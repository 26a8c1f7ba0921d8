// Stand-in for a Google Mobile Ads SDK internal (a wrapped remote failure), reached by TaskRunnable kind 4.
package D7;

public class v_2 extends RuntimeException {
    public v_2(int code, Throwable cause) {
        super("Remote call failed (" + code + ")", cause);
    }
}
