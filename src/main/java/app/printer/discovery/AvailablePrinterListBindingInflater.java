/*
 * Turns a LayoutInflater into a RecyclerLayoutBinding for the available-printer list screen.
 * invoke inflates the layout without a parent, checks that four required children exist, and wraps
 * the root with the image and recycler views. INSTANCE is the single shared function object,
 * passed wherever a Function1 from inflater to binding is expected.
 */
package app.printer.discovery;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;

import app.binding.RecyclerLayoutBinding;

import androidx.viewbinding.ViewBindings;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import com.lordevo.smart.printer.mobile.printshare.scanner.R;

public final class AvailablePrinterListBindingInflater extends FunctionReferenceImpl implements Function1 {
   /**
    * Arity 1 matches the single LayoutInflater argument that invoke takes.
    */
   public static final AvailablePrinterListBindingInflater INSTANCE = new AvailablePrinterListBindingInflater(1, RecyclerLayoutBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lcom/lordevo/smart/printer/mobile/printshare/scanner/databinding/ActivityAvailablePrinterListBinding;", 0);

   public AvailablePrinterListBindingInflater(int arity, Class owner, String name, String signature, int flags) {
      super(arity, owner, name, signature, flags);
   }

   @Override
   public final Object invoke(Object o) {
      LayoutInflater inflater = (LayoutInflater) o;
      Intrinsics.checkNotNullParameter(inflater, "p0");
      // With a null parent and attachToRoot false, the layout's own root is returned, and it is
      // cast to ConstraintLayout below.
      View view = inflater.inflate(R.layout.activity_available_printer_list, null, false);
      // Each required child is looked up in turn; the id of the first missing one is reported.
      int missingId = 2131296382;
      AppCompatImageView imageView = (AppCompatImageView) ViewBindings.findChildViewById(view, 2131296382);
      if (imageView != null) {
         missingId = 2131296728;
         // The LinearLayout and MaterialTextView are only checked for presence. The binding keeps
         // just the root, image and recycler views.
         if ((LinearLayout) ViewBindings.findChildViewById(view, 2131296728) != null) {
            missingId = 2131296730;
            if ((MaterialTextView) ViewBindings.findChildViewById(view, 2131296730) != null) {
               missingId = 2131296872;
               RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, 2131296872);
               if (recyclerView != null) {
                  return new RecyclerLayoutBinding((ConstraintLayout) view, imageView, recyclerView);
               }
            }
         }
      }
      // Reached when any lookup returns null. missingId still holds the id set just before that
      // lookup, so a null recycler view reports the last id assigned.
      String resourceName = view.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }
}
