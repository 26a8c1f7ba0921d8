// Stand-in for an AppCompat menu internal (the menu builder, obfuscated name); members called only.
package l;

public class l_2 {
    /** The root menu; a menu of its own is its root. */
    public l_2 k() {
        return this;
    }

    /** Closes the menu; the stand-in shows none. */
    public void c(boolean closeAllMenus) {
    }
}
