/*
 * Inflates the saved-scans layout itself and keeps its root, its list, its pull-to-refresh
 * container and the lin view. getView hands out the root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lordevo.smart.printer.mobile.printshare.scanner.R;

import ui.contract.ViewProvider;

/** Views of the saved-scans screen (fragment_scanned). */
public final class ScannedBinding implements ViewProvider {
    public final ConstraintLayout rootView;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefresh;
    public final View lin;

    public ScannedBinding(ConstraintLayout rootView, RecyclerView recyclerView, SwipeRefreshLayout swipeRefresh, View lin) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
        this.lin = lin;
    }

    @Override
    public View getView() {
        return rootView;
    }

    public static ScannedBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true, the layout is added to parent and inflate returns parent
        // rather than the layout's own top view, so the cast below then needs parent to be a
        // ConstraintLayout.
        View root = inflater.inflate(R.layout.fragment_scanned, parent, attachToParent);
        // findViewById searches the whole tree below root, so a missing id leaves a null field
        // instead of throwing.
        return new ScannedBinding((ConstraintLayout) root, root.findViewById(R.id.recyclerView),
                root.findViewById(R.id.swipeRefresh), root.findViewById(R.id.lin));
    }
}
