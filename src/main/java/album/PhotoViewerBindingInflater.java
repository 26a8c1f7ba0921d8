package album;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import databinding.ActivityPhotoViewerBinding;

import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBindings;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

/**
 * Inflates the photo viewer layout into an InfoBinding. The single static instance serves as a
 * function from LayoutInflater to binding.
 */
public final class PhotoViewerBindingInflater extends FunctionReferenceImpl implements Function1 {
    public static final PhotoViewerBindingInflater inflater = new PhotoViewerBindingInflater(1, ActivityPhotoViewerBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lcom/lordevo/smart/printer/mobile/printshare/scanner/databinding/ActivityPhotoViewerBinding;", 0);

    @Override
    public final Object invoke(Object inflaterArg) {
        LayoutInflater layoutInflater = (LayoutInflater) inflaterArg;
        Intrinsics.checkNotNullParameter(layoutInflater, "p0");
        // The layout is inflated with no parent and not attached, so the caller decides where the
        // root goes.
        View root = layoutInflater.inflate(2131492903, null, false);
        // missingId always holds the id of the view being looked up, so the exception below names the
        // first missing view.
        int missingId = 2131296382;
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(root, 2131296382);
        if (appCompatImageView != null) {
            missingId = 2131296520;
            AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(root, 2131296520);
            if (appCompatImageView2 != null) {
                missingId = 2131296641;
                ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(root, 2131296641);
                if (progressBar != null) {
                    missingId = 2131296647;
                    MaterialTextView materialTextView = (MaterialTextView) ViewBindings.findChildViewById(root, 2131296647);
                    if (materialTextView != null) {
                        missingId = 2131296643;
                        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(root, 2131296643);
                        if (recyclerView != null) {
                            missingId = 2131296869;
                            TextView textView = (TextView) ViewBindings.findChildViewById(root, 2131296869);
                            if (textView != null) {
                                missingId = 2131297048;
                                // This LinearLayout is only checked for presence and is not kept
                                // in the binding.
                                if (((LinearLayout) ViewBindings.findChildViewById(root, 2131297048)) != null) {
                                    return new ActivityPhotoViewerBinding(progressBar, textView, appCompatImageView, appCompatImageView2, (ConstraintLayout) root, recyclerView, materialTextView);
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = root.getResources().getResourceName(missingId);
        // A missing required view throws with its resource name rather than returning a partial
        // binding.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public PhotoViewerBindingInflater(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
