// Stand-in for an AppCompat internal (the action menu presenter's menu, callback and open sub-menu id, obfuscated name).
package m;

public class l_2 {
    public l.l_2 E;
    public l.w_2 G;
    public int a0;
}
