/*
 * Inflates the splash layout, finds its progress bar and then its message text, and wraps all
 * three in a binding whose getView returns the root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lordevo.smart.printer.mobile.printshare.scanner.R;

import ui.contract.ViewProvider;

public final class ProgressRowBinding implements ViewProvider {
   public final ConstraintLayout rootView;

   public final TextView messageText;

   public final ProgressBar progressBar;

   /**
    * progressBar comes before messageText, the reverse of the field order. getView always returns
    * the root as passed.
    */
   public ProgressRowBinding(ConstraintLayout rootView,
       ProgressBar progressBar, TextView messageText) {
     this.rootView = rootView;
     this.progressBar = progressBar;
     this.messageText = messageText;
   }

  @Override
  public View getView() {
    return rootView;
  }

  /** Inflates the splash screen; both views are required. */
  public static ProgressRowBinding inflate(LayoutInflater inflater) {
    // No parent is given, so the caller must attach the returned root itself.
    View root = inflater.inflate(R.layout.activity_splash, null, false);
    // id is set before each lookup, so the throw below names the view that was missing; a missing
    // progress bar stops before the text is searched.
    int id = R.id.progressBar;
    ProgressBar progressBar = root.findViewById(id);
    if (progressBar != null) {
      id = R.id.messageText;
      TextView messageText = root.findViewById(id);
      // root must be a ConstraintLayout or this cast throws ClassCastException.
      if (messageText != null) return new ProgressRowBinding((ConstraintLayout) root, progressBar, messageText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
  }
}
