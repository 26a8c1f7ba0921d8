// Stand-in for Firebase components' OptionalProvider (package-private in the library); members called only.
package t4;

import com.google.firebase.inject.Deferred;

public class n_2 {
    public static final Object d = new Object();
    public Deferred.DeferredHandler<Object> a;
    public Object b = d;
}
