/*
 * Builds the ActivityPrinterDiscoveryBinding for the printer discovery screen from a
 * LayoutInflater. invoke inflates the layout without a parent and looks up five required children
 * in a fixed order. It returns a binding holding the root, the image view, the Lottie animation
 * view and a text view. The shared INSTANCE serves as the Function1 that creates this binding. A
 * missing child ends in a NullPointerException naming that child's resource.
 */
package app.printer.discovery;

import app.binding.ActivityPrinterDiscoveryBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBindings;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import com.lordevo.smart.printer.mobile.printshare.scanner.R;

public final class PrinterDiscoveryBindingInflater extends FunctionReferenceImpl implements Function1 {
   public static final PrinterDiscoveryBindingInflater INSTANCE = new PrinterDiscoveryBindingInflater(1, ActivityPrinterDiscoveryBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lcom/lordevo/smart/printer/mobile/printshare/scanner/databinding/ActivityPrinterDiscoveryBinding;", 0);

   public PrinterDiscoveryBindingInflater(int arity, Class owner, String name, String signature, int flags) {
      super(arity, owner, name, signature, flags);
   }

   @Override
   public final Object invoke(Object o) {
      LayoutInflater inflater = (LayoutInflater) o;
      Intrinsics.checkNotNullParameter(inflater, "p0");
      View view = inflater.inflate(R.layout.activity_printer_discovery, null, false);
      // Each required child is looked up in turn; the id of the first missing one is reported.
      int missingId = 2131296382;
      AppCompatImageView imageView = (AppCompatImageView) ViewBindings.findChildViewById(view, 2131296382);
      if (imageView != null) {
         missingId = 2131296503;
         // The nested checks stop at the first missing view, so later lookups never run once one
         // fails.
         LottieAnimationView animationView = (LottieAnimationView) ViewBindings.findChildViewById(view, 2131296503);
         if (animationView != null) {
            missingId = 2131296728;
            // Checked for presence only. The LinearLayout and MaterialTextView are not passed to
            // the binding.
            if ((LinearLayout) ViewBindings.findChildViewById(view, 2131296728) != null) {
               missingId = 2131296730;
               if ((MaterialTextView) ViewBindings.findChildViewById(view, 2131296730) != null) {
                  missingId = 2131296860;
                  TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131296860);
                  if (textView != null) {
                     return new ActivityPrinterDiscoveryBinding((ConstraintLayout) view, imageView, animationView, textView);
                  }
               }
            }
         }
      }
      // missingId names the view whose lookup failed, and getResourceName turns it into a readable
      // resource name for the message.
      String resourceName = view.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }
}
