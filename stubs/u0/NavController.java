// Stand-in for AndroidX Navigation's NavController internals (private in the library); members called only.
package u0;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.navigation.NavGraph;
import androidx.navigation.NavInflater;
import androidx.navigation.NavigatorProvider;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/**
 * Holds NavController's internal fields as public members; setGraph does nothing here, unlike
 * AndroidX Navigation, which installs the graph and navigates to its start destination.
 */
public class NavController {
    public final Context context;
    public NavigatorProvider _navigatorProvider = new NavigatorProvider();
    public NavigatorProvider navigatorProvider = _navigatorProvider;
    public LifecycleOwner lifecycleOwner;
    public LifecycleObserver lifecycleObserver = new LifecycleObserver() {
    };
    public Object viewModelStore;
    public Collection backStack = new ArrayList();
    public Bundle navigatorStateToRestore;
    public Parcelable[] backStackToRestore;
    public Map backStackStates = new HashMap();
    public Map backStackMap = new HashMap();
    public boolean deepLinkHandled;
    public kotlin.Lazy<NavInflater> graphLazy;

    public NavController(Context context) {
        this.context = context;
        this.graphLazy = kotlin.LazyKt.lazy(() -> new NavInflater(context, navigatorProvider));
    }

    public void setGraph(NavGraph graph, Bundle startDestinationArgs) {
    }
}
