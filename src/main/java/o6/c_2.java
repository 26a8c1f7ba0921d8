package o6;

/**
 * A node of a CCITT fax code tree: a (bit 0) and b (bit 1) children; a leaf (e) holds the
 * decoded value c; d marks nodes on the all-zero path.
 */
public final class c_2 {
    public c_2 a;
    public c_2 b;
    public int c;
    public boolean d;
    public boolean e;
}
