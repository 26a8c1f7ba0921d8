/*
 * Builds the photo viewer's view binding by inflating its layout and looking up each required
 * child by id in a fixed order. The first id not found stops the lookup and is reported by
 * resource name in a NullPointerException. A layout change that drops one of these views therefore
 * fails at inflation rather than at first use.
 */
package album;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import databinding.ActivityPhotoViewerBinding;

import com.google.android.material.textview.MaterialTextView;
import com.lordevo.smart.printer.mobile.printshare.scanner.R;

import androidx.viewbinding.ViewBindings;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

/**
 * Inflates the photo viewer layout into an ActivityPhotoViewerBinding. The single static instance serves as a
 * function from LayoutInflater to binding.
 */
public final class PhotoViewerBindingInflater extends FunctionReferenceImpl implements Function1 {
    /**
     * Shared function-reference object; the signature string describes the static
     * inflate(LayoutInflater) it stands for, and arity 1 matches invoke's single argument.
     */
    public static final PhotoViewerBindingInflater inflater = new PhotoViewerBindingInflater(1, ActivityPhotoViewerBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lcom/lordevo/smart/printer/mobile/printshare/scanner/databinding/ActivityPhotoViewerBinding;", 0);

    @Override
    public final Object invoke(Object inflaterArg) {
        LayoutInflater layoutInflater = (LayoutInflater) inflaterArg;
        Intrinsics.checkNotNullParameter(layoutInflater, "p0");
        // Inflated with no parent and not attached, so the caller must attach the returned root
        // itself.
        View root = layoutInflater.inflate(R.layout.activity_photo_viewer, null, false);
        // missingId always holds the id of the view being looked up, so the exception below names the
        // first missing view.
        int missingId = R.id.back_button;
        AppCompatImageView backButton = ViewBindings.findChildViewById(root, R.id.back_button);
        if (backButton != null) {
            missingId = R.id.viewer_menu_button;
            AppCompatImageView menuButton = ViewBindings.findChildViewById(root, R.id.viewer_menu_button);
            if (menuButton != null) {
                missingId = R.id.loading_progress;
                ProgressBar progressBar = ViewBindings.findChildViewById(root, R.id.loading_progress);
                if (progressBar != null) {
                    missingId = R.id.viewer_open_with;
                    MaterialTextView openWithButton = ViewBindings.findChildViewById(root, R.id.viewer_open_with);
                    if (openWithButton != null) {
                        missingId = R.id.viewer_photo_list;
                        RecyclerView recyclerView = ViewBindings.findChildViewById(root, R.id.viewer_photo_list);
                        if (recyclerView != null) {
                            missingId = R.id.screen_title;
                            TextView titleText = ViewBindings.findChildViewById(root, R.id.screen_title);
                            if (titleText != null) {
                                missingId = R.id.viewer_bottom_bar;
                                // The bottom bar must exist but is not kept in the binding.
                                if (ViewBindings.findChildViewById(root, R.id.viewer_bottom_bar) != null) {
                                    // The root is cast to ConstraintLayout, so the layout's top
                                    // element has to be one or this throws ClassCastException.
                                    return new ActivityPhotoViewerBinding(progressBar, titleText, backButton, menuButton, (ConstraintLayout) root, recyclerView, openWithButton);
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName returns the full name of the form package:id/entry, so the message
        // identifies the missing view exactly.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Arguments pass unchanged to FunctionReferenceImpl.
     */
    public PhotoViewerBindingInflater(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
