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
 * Inflates the photo viewer layout into an ActivityPhotoViewerBinding. The single static instance serves as a
 * function from LayoutInflater to binding.
 */
public final class PhotoViewerBindingInflater extends FunctionReferenceImpl implements Function1 {
    public static final PhotoViewerBindingInflater inflater = new PhotoViewerBindingInflater(1, ActivityPhotoViewerBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lcom/lordevo/smart/printer/mobile/printshare/scanner/databinding/ActivityPhotoViewerBinding;", 0);

    @Override
    public final Object invoke(Object obj) {
        LayoutInflater p0 = (LayoutInflater) obj;
        Intrinsics.checkNotNullParameter(p0, "p0");
        // The layout is inflated with no parent and not attached, so the caller decides where the
        // root goes.
        View inflate = p0.inflate(2131492903, null, false);
        // i always holds the id of the view being looked up, so the exception below names the
        // first missing view.
        int i = 2131296382;
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(inflate, 2131296382);
        if (appCompatImageView != null) {
            i = 2131296520;
            AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(inflate, 2131296520);
            if (appCompatImageView2 != null) {
                i = 2131296641;
                ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(inflate, 2131296641);
                if (progressBar != null) {
                    i = 2131296647;
                    MaterialTextView materialTextView = (MaterialTextView) ViewBindings.findChildViewById(inflate, 2131296647);
                    if (materialTextView != null) {
                        i = 2131296643;
                        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, 2131296643);
                        if (recyclerView != null) {
                            i = 2131296869;
                            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, 2131296869);
                            if (textView != null) {
                                i = 2131297048;
                                // This LinearLayout is only checked for presence and is not kept
                                // in the binding.
                                if (((LinearLayout) ViewBindings.findChildViewById(inflate, 2131297048)) != null) {
                                    return new ActivityPhotoViewerBinding(progressBar, textView, appCompatImageView, appCompatImageView2, (ConstraintLayout) inflate, recyclerView, materialTextView);
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = inflate.getResources().getResourceName(i);
        // A missing required view throws with its resource name rather than returning a partial
        // binding.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public PhotoViewerBindingInflater(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }
}
