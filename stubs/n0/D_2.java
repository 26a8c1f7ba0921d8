// Stand-in for an AndroidX Fragment internal (a started intent sender: fragment id and request code, obfuscated name).
package n0;

public class D_2 {
    public String x;
    public int y;
}
