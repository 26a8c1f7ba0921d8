// Stand-in for okio's Segment (package-private in okio 1.x), as the copied segment pool uses it; members called only.
package S7;

public final class j {
    public j f;
    public j g;
    public boolean d;
    public int b;
    public int c;
}
