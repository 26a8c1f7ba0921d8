/*
 * The result of onNavDestinationSelected is returned as is, so the bar marks the tapped item as
 * selected only when navigating to its destination succeeded. Each item's id has to match a
 * destination id in the navigation graph.
 */
package listeners;

import android.view.MenuItem;

import androidx.navigation.NavController;
import androidx.navigation.ui.NavigationUI;

import com.google.android.material.navigation.NavigationBarView;

/** Bottom-bar taps (kind 28): navigates to the destination of the tapped item. */
public final class ItemSelectedListener implements NavigationBarView.OnItemSelectedListener {
    public final NavController navController;

    public ItemSelectedListener(NavController navController, int kind) {
        this.navController = navController;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        return NavigationUI.onNavDestinationSelected(item, navController);
    }
}
