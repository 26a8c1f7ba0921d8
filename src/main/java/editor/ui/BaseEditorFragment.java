/*
 * Shared base of the editor's tool pages. Each page keeps the editor activity from onAttach and
 * runs onShow whenever it becomes the visible page while editMode is not 0, then goes back through
 * backToMain. The visible hint and the creation of the view can arrive in either order, so both
 * paths check whether to call onShow.
 */
package editor.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.lordevo.smart.printer.mobile.printshare.scanner.activities.editor.EditImageActivity;

/** Base of the editor's tool pages: holds the editor activity and leads back to its main menu. */
public abstract class BaseEditorFragment extends Fragment {
    public EditImageActivity activity;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The cast fails unless the host activity is an EditImageActivity.
        activity = (EditImageActivity) context;
    }

    /** Runs when the pager brings this tool's page up while a tool is active. */
    public void onShow() {
    }

    /** A page first made while the pager turns to it: the hint came before the activity was attached. */
    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getUserVisibleHint() && activity.editMode != 0) {
            onShow();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // activity is still null before onAttach; in that case onViewCreated makes the call later.
        if (isVisibleToUser && activity != null && activity.editMode != 0) {
            onShow();
        }
    }

    /** Shows one of the tool bar's actions (panel_tool) with its label. */
    protected static TextView showAction(View root, int id, int label) {
        TextView action = root.findViewById(id);
        action.setText(label);
        action.setVisibility(View.VISIBLE);
        return action;
    }

    /** Main mode again: first page, bottom menu shown, the flipper back one view. */
    public final void backToMain() {
        // The mode is set to 0 first, so the page change below finds no active tool and does not
        // fire onShow again.
        activity.editMode = 0;
        activity.viewPager.setCurrentItem(0);
        activity.controller.menuView.setVisibility(View.VISIBLE);
        activity.viewFlipper.showPrevious();
    }
}
