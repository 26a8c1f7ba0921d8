// Stand-in for a Lottie internal (the composition layer, obfuscated name); members called only.
package w1;

public class c_2 {
    public float progress;

    public void s(float progress) {
        this.progress = progress;
    }
}
