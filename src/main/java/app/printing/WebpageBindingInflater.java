/*
 * Inflates the webpage layout without a parent and binds its loader, top text and web view into a
 * WebpageBinding. It is exposed as a single-argument function through the shared INSTANCE. If any
 * of the three views is absent, it throws instead of returning a partial binding.
 */
package app.printing;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.WebpageBinding;

import com.lordevo.smart.printer.mobile.printshare.scanner.R;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import androidx.viewbinding.ViewBindings;

// Function reference for inflating WebpageBinding from layout
public final class WebpageBindingInflater extends FunctionReferenceImpl implements Function1 {
    public static final WebpageBindingInflater INSTANCE = new WebpageBindingInflater(1, WebpageBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lcom/lordevo/smart/printer/mobile/printshare/scanner/databinding/ActivityWebpageBinding;", 0);

    public WebpageBindingInflater(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object obj) {
        LayoutInflater layoutInflater = (LayoutInflater) obj;
        Intrinsics.checkNotNullParameter(layoutInflater, "p0");
        // Passing a null parent with attachToRoot false returns the layout's own root view, which
        // becomes the binding root.
        View inflate = layoutInflater.inflate(R.layout.activity_webpage, null, false);
        // i always holds the id currently being looked up, so the exception below names the first
        // missing view; for example, if the loader is found but tvTop is not, i is R.id.tvTop when
        // it throws.
        int i = R.id.loader;
        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(inflate, R.id.loader);
        if (progressBar != null) {
            i = R.id.tvTop;
            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvTop);
            if (textView != null) {
                i = R.id.webView;
                WebView webView = (WebView) ViewBindings.findChildViewById(inflate, R.id.webView);
                if (webView != null) {
                    // The root is cast to ConstraintLayout, so a layout with a different root type
                    // fails here with ClassCastException.
                    return new WebpageBinding((ConstraintLayout) inflate, progressBar, textView, webView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }
}
