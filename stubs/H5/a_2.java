// Stand-in for a UMP consent SDK internal (the consent info request), reached by TaskRunnable kind 6.
package H5;

import q3.ConsentUpdateResult;

public class a_2 {
    public int a;
    public int b;
    public Object c;
    public Object d;

    /** Runs the request; the stand-in has no consent server, so nothing is required (status 1). */
    public ConsentUpdateResult f() {
        ConsentUpdateResult result = new ConsentUpdateResult();
        result.x = 1;
        result.y = 1;
        return result;
    }
}
