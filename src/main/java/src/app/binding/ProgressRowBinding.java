package app.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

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

}
