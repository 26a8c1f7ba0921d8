// Stand-in for a Firebase measurement internal (bundle list helpers), reached by TaskRunnable's last branch.
package w3;

import java.util.ArrayList;
import java.util.List;

public final class A1_2 {
    public static ArrayList<Object> v0(List<?> items) {
        return items == null ? new ArrayList<>() : new ArrayList<>(items);
    }
}
