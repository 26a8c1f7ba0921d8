// Stand-in for Google datatransport's TransportImpl (package-private in the library); members called only.
package n2;

import com.google.android.datatransport.runtime.TransportContext;

public class s_2 {
    public TransportContext a;
}
