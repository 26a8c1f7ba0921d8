package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import ui.contract.ViewProvider;

/** Views of the home screen (layout 0x7f0c0061), in the order the layout's ids are bound. */
public final class HomeBinding implements ViewProvider {
    public final ConstraintLayout rootView;
    /** Connect button (connect_button). */
    public final TextView b;
    public final TextView c;
    public final TextView d;
    public final TextView e;
    public final TextView f;
    /** Status description (status_description). */
    public final TextView g;
    public final TextView h;
    /** Status title (status_title). */
    public final TextView i;
    public final TextView j;
    public final TextView k;

    public HomeBinding(ConstraintLayout rootView, TextView b, TextView c, TextView d, TextView e, TextView f,
            TextView g, TextView h, TextView i, TextView j, TextView k) {
        this.rootView = rootView;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
        this.j = j;
        this.k = k;
    }

    @Override
    public View getView() {
        return rootView;
    }
}
