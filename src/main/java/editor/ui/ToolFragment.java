/*
 * Buttons are wired by their position among the editor_tool_buttons children, so reordering that
 * layout changes which tool each button opens. Opening a tool writes straight into
 * EditImageActivity's fields, so the host must be that activity.
 */
package editor.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.lordevo.smart.printer.mobile.printshare.scanner.R;
import com.lordevo.smart.printer.mobile.printshare.scanner.activities.editor.EditImageActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The editor's tool menu, page 0 of its pager. The n-th button opens tool n: it sets the editor's
 * mode, turns the pager to that tool's page, shows the apply bar and hides the undo/redo bar.
 */
public class ToolFragment extends Fragment {
    public final List<View> toolButtons = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_editor_tools, container, false);
        ViewGroup buttons = root.findViewById(R.id.editor_tool_buttons);
        // The list is cleared first because the view can be created again while the fragment
        // lives, and buttons from the old view would otherwise stay in the list.
        toolButtons.clear();
        for (int i = 0; i < buttons.getChildCount(); i++) {
            // Page 0 is this menu, so child i opens mode and page i + 1. For example, the third
            // child, i = 2, opens mode 3.
            final int mode = i + 1;
            View button = buttons.getChildAt(i);
            button.setOnClickListener(v -> openTool(mode));
            toolButtons.add(button);
        }
        return root;
    }

    public void openTool(int mode) {
        EditImageActivity activity = (EditImageActivity) requireActivity();
        activity.editMode = mode;
        activity.viewPager.setCurrentItem(mode);
        activity.viewFlipper.showNext();
        // menuView may be absent, so it is hidden only when set.
        if (activity.menuView != null) activity.menuView.setVisibility(View.GONE);
    }

    /** Enables or disables the tool buttons, e.g. while the image loads. */
    public void setToolsEnabled(boolean enabled) {
        for (View button : toolButtons) button.setEnabled(enabled);
    }
}
