// Stand-in for an AndroidX Fragment internal (a host holding its fragment manager, obfuscated name).
package n0;

public class u_2 {
    public final H_2 F = new H_2();
}
