// Stand-in for an AppCompat menu internal (the menu presenter callback, obfuscated name).
package l;

public interface w_2 {
    void b(l_2 menu, boolean allMenusAreClosing);

    boolean m(l_2 subMenu);
}
