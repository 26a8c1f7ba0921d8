// Stand-in for an AppCompat menu internal (a sub-menu with its parent menu and item, obfuscated name); members called only.
package l;

public class D_2 extends l_2 {
    public l_2 b0;
    public Item c0;

    public static class Item {
        public int x;
    }
}
