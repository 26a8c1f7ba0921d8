package app.printer.discovery;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;

import binding.ActivityAvailablePrinterListBinding;

import app.permission.n4_2;

import s7.l_2;

import t7.h_2;
import t7.i;

/**
 * Shared singleton that turns a LayoutInflater into an ActivityAvailablePrinterListBinding;
 * callers use INSTANCE rather than building their own.
 */
public final class AvailablePrinterListBindingInflater extends h_2 implements l_2 {
   public static final AvailablePrinterListBindingInflater INSTANCE = new AvailablePrinterListBindingInflater(1, ActivityAvailablePrinterListBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lcom/lordevo/smart/printer/mobile/printshare/scanner/databinding/ActivityAvailablePrinterListBinding;", 0);

   public AvailablePrinterListBindingInflater(int arity, Class owner, String name, String signature, int flags) {
      super(arity, owner, name, signature, flags);
   }

   @Override
   public final Object h(Object o) {
      LayoutInflater inflater = (LayoutInflater) o;
      i.f(inflater, "p0");
      // No parent is passed, so the root's XML layout params are ignored until the caller attaches
      // the view.
      View view = inflater.inflate(2131492893, null, false);
      // Each required child is looked up in turn; the id of the first missing one is reported.
      int missingId = 2131296382;
      AppCompatImageView imageView = (AppCompatImageView) n4_2.a(view, 2131296382);
      if (imageView != null) {
         missingId = 2131296728;
         // This LinearLayout and text view must exist, but only the image view and the list are
         // kept in the binding.
         if ((LinearLayout) n4_2.a(view, 2131296728) != null) {
            missingId = 2131296730;
            if ((MaterialTextView) n4_2.a(view, 2131296730) != null) {
               missingId = 2131296872;
               RecyclerView recyclerView = (RecyclerView) n4_2.a(view, 2131296872);
               if (recyclerView != null) {
                  // The root must be a ConstraintLayout or this cast throws.
                  return new ActivityAvailablePrinterListBinding((ConstraintLayout) view, imageView, recyclerView);
               }
            }
         }
      }
      // Reached only after a lookup returned null; missingId then names that first missing child.
      String resourceName = view.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }
}
