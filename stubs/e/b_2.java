// Stand-in for an AndroidX Activity internal (the activity result callback, obfuscated name).
package e;

public interface b_2 {
    void g(Object result);
}
