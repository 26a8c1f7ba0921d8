// Stand-in for a library internal holder of unknown origin (obfuscated name); the field the code reads.
package k0;

public class a_2 {
    public Object y;
}
