// Stand-in for an AndroidX Fragment internal (the fragment store, obfuscated name); it holds no fragments.
package h1;

public class g_2 {
    public n0.s_2 l(String who) {
        return null;
    }
}
