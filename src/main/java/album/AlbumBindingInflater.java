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

    public AlbumBindingInflater(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public Object invoke(Object inflaterArg) {
        LayoutInflater inflater = (LayoutInflater) inflaterArg;
        Intrinsics.checkNotNullParameter(inflater, "p0");
        // Inflated without a parent and not attached, so the caller decides where the root goes.
        View root = inflater.inflate(2131492905, null, false);
        // missingId always holds the ID currently being looked up, so the exception names the first
        // missing view.
        int missingId = 2131296352;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(root, 2131296352);
        if (recyclerView != null) {
            missingId = 2131296382;
            AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(root, 2131296382);
            if (appCompatImageView != null) {
                missingId = 2131296605;
                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(root, 2131296605);
                if (linearLayout != null) {
                    missingId = 2131296641;
                    ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(root, 2131296641);
                    if (progressBar != null) {
                        missingId = 2131296730;
                        MaterialTextView materialTextView = (MaterialTextView) ViewBindings.findChildViewById(root, 2131296730);
                        if (materialTextView != null) {
                            missingId = 2131296849;
                            AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(root, 2131296849);
                            if (appCompatImageView2 != null) {
                                missingId = 2131296850;
                                TextView textView = (TextView) ViewBindings.findChildViewById(root, 2131296850);
                                if (textView != null) {
                                    // The root must be a ConstraintLayout, or this cast throws.
                                    return new AlbumPhotosBinding(progressBar, textView, appCompatImageView, appCompatImageView2, (ConstraintLayout) root, recyclerView, materialTextView);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. At that point missingId is the ID of the missing view.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
