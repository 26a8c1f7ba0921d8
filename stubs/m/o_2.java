// Stand-in for an AppCompat internal callback interface (obfuscated name); the code calls none of its members.
package m;

public interface o_2 {
}
