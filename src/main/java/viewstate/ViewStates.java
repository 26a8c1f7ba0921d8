package viewstate;

import android.view.View;
import android.view.ViewGroup;

/**
 * Puts a view into a fragment operation's final state: 1 removed from its parent, 2 visible,
 * 3 gone, 4 invisible.
 */
public final class ViewStates {
    public static void applyState(View view, int state) {
        switch (state) {
            case 1:
                if (view.getParent() instanceof ViewGroup) {
                    ((ViewGroup) view.getParent()).removeView(view);
                }
                break;
            case 2:
                view.setVisibility(View.VISIBLE);
                break;
            case 3:
                view.setVisibility(View.GONE);
                break;
            case 4:
                view.setVisibility(View.INVISIBLE);
                break;
            default:
                break;
        }
    }
}
