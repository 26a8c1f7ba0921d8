// Stand-in for Firebase's Deferred.DeferredHandler (library not served here); members called only.
package S4;

public interface a_2 {
    void d(b_2 provider);
}
