// Stand-in for AndroidX Navigation's NavController back handling (private in the library); members called only.
package navigation;

import java.util.ArrayDeque;

public class NavigationController {
    public ArrayDeque backQueue = new ArrayDeque();

    public NavigationDestination getCurrentDestination() {
        return null;
    }

    public boolean popBackStackInternal(int destinationId, boolean inclusive, boolean saveState) {
        return false;
    }

    public void dispatchOnDestinationChanged() {
    }
}
