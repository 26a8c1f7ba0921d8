package album;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import databinding.AlbumPhotosBinding;

import com.google.android.material.textview.MaterialTextView;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Inflates ActivityPhotosAlbumBinding by hand and fails loudly when a required child view is
 * absent.
 */
public final class AlbumBindingInflater extends FunctionReferenceImpl implements Function1 {
    /**
     * The shared instance names ActivityPhotosAlbumBinding.inflate by method name and JVM
     * signature.
     */
    public static final AlbumBindingInflater INSTANCE = new AlbumBindingInflater(1, AlbumPhotosBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lcom/lordevo/smart/printer/mobile/printshare/scanner/databinding/ActivityPhotosAlbumBinding;", 0);

    public AlbumBindingInflater(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }

    @Override
    public Object invoke(Object obj) {
        LayoutInflater layoutInflater = (LayoutInflater) obj;
        Intrinsics.checkNotNullParameter(layoutInflater, "p0");
        // Inflated without a parent and not attached, so the caller decides where the root goes.
        View inflate = layoutInflater.inflate(2131492905, null, false);
        // i always holds the ID currently being looked up, so the exception names the first
        // missing view.
        int i = 2131296352;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, 2131296352);
        if (recyclerView != null) {
            i = 2131296382;
            AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(inflate, 2131296382);
            if (appCompatImageView != null) {
                i = 2131296605;
                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, 2131296605);
                if (linearLayout != null) {
                    i = 2131296641;
                    ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(inflate, 2131296641);
                    if (progressBar != null) {
                        i = 2131296730;
                        MaterialTextView materialTextView = (MaterialTextView) ViewBindings.findChildViewById(inflate, 2131296730);
                        if (materialTextView != null) {
                            i = 2131296849;
                            AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(inflate, 2131296849);
                            if (appCompatImageView2 != null) {
                                i = 2131296850;
                                TextView textView = (TextView) ViewBindings.findChildViewById(inflate, 2131296850);
                                if (textView != null) {
                                    // The root must be a ConstraintLayout, or this cast throws.
                                    return new AlbumPhotosBinding(progressBar, textView, appCompatImageView, appCompatImageView2, (ConstraintLayout) inflate, recyclerView, materialTextView);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. At that point i is the ID of the missing view.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
