// Stand-in for a kotlinx.coroutines sync primitive internal (obfuscated, not public in the library); members called only.
package L7;

public class h_2 {
    public void b() {
    }
}
