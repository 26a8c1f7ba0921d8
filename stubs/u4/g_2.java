// Stand-in for Firebase's delegating scheduled future (DelegatingScheduledFuture, package-private in firebase-common); members called only.
package u4;

public class g_2 {
    public void j(Object result) {
    }

    public void k(Exception error) {
    }
}
