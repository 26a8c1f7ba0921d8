// Stand-in for AndroidX Navigation's NavControllerViewModel lookup (internal in the library); members called only.
package app.permission;

import androidx.lifecycle.ViewModelStore;

public class ViewModelStoreHelper {
    /**
     * Always null here; Navigation gets or creates its view model.
     */
    public static Object storeOf(ViewModelStore store) {
        return null;
    }
}
