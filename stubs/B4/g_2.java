// Stand-in for a library result listener of unknown origin (not in the served libraries); members called only.
package B4;

import java.util.List;

public class g_2 {
    public void h(String query, List result) {
    }
}
