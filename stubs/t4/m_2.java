// Stand-in for Firebase components' LazySet (package-private in the library); members called only.
package t4;

import java.util.Set;

public class m_2 {
    public Set a;
    public Set b;
}
