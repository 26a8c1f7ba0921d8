// Stand-in for AndroidX Navigation's NavDestination id field (private in the library); members called only.
package navigation;

public class NavigationDestination {
    public int id;
}
