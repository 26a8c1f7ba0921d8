/*
 * These are two stateless functions for walking up from a view to its NavController. PARENT climbs
 * one level and NAV_CONTROLLER checks a single view, and each gives null where there is nothing to
 * find.
 */
package navigation;

import android.view.View;
import android.view.ViewParent;

import androidx.navigation.NavController;

import java.lang.ref.WeakReference;

import kotlin.jvm.functions.Function1;

/** Steps of the NavController lookup from a view: its parent view, and the controller a NavHost set on a view. */
public final class ViewFunctions {
    public static final Function1<View, View> PARENT = view -> {
        ViewParent parent = view.getParent();
        // A root view's parent is not a View, so the climb ends there with null.
        return parent instanceof View ? (View) parent : null;
    };

    public static final Function1<View, NavController> NAV_CONTROLLER = view -> {
        Object tag = view.getTag(androidx.navigation.R.id.nav_controller_view_tag);
        if (tag instanceof WeakReference) tag = ((WeakReference<?>) tag).get();
        return tag instanceof NavController ? (NavController) tag : null;
    };
}
