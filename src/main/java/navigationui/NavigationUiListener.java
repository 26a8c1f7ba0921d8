/*
 * The bar is held weakly so it can be collected, and the next destination change then finds null
 * and unregisters from navController. Items are tried in menu order. For each item, the
 * destination and then its enclosing graphs are compared by id, and the first match is checked and
 * ends the search.
 */
package navigationui;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.lang.ref.WeakReference;

/** Checks the bottom-bar item of the current destination (or of a graph holding it); stops once the bar is gone. */
public final class NavigationUiListener implements NavController.OnDestinationChangedListener {
    public final WeakReference<BottomNavigationView> reference;
    public final NavController navController;

    public NavigationUiListener(WeakReference<BottomNavigationView> reference, NavController navController) {
        this.reference = reference;
        this.navController = navController;
    }

    @Override
    public void onDestinationChanged(NavController controller, NavDestination destination, Bundle arguments) {
        BottomNavigationView view = reference.get();
        if (view == null) {
            navController.removeOnDestinationChangedListener(this);
            return;
        }
        Menu menu = view.getMenu();
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            // For example, a destination inside a nested graph whose id matches an item checks
            // that item, even though the destination itself has no item. When nothing matches, the
            // checked item stays as it was.
            for (NavDestination d = destination; d != null; d = d.getParent()) {
                if (d.getId() == item.getItemId()) {
                    item.setChecked(true);
                    return;
                }
            }
        }
    }
}
