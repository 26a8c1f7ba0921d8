// Stand-in for Google Play services' merged task holder (library internal); members called only.
package d2;

public class s_2 {
    public Object y;
}
