// Stand-in for Firebase components' LazySet (library not served here); members called only.
package t4;

import java.util.Set;

public class m_2 {
    public Set a;
    public Set b;
}
