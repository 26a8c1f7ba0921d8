// Stand-in for Firebase's inject Provider (library not served here); members called only.
package S4;

public interface b_2 {
    Object get();
}
