/*
 * Inflates the album photos layout without a parent and wraps it in an AlbumPhotosBinding, exposed
 * as a one-argument function so INSTANCE can be passed wherever a LayoutInflater-to-binding
 * function is expected. invoke looks up seven child views in turn, each nested in the previous
 * lookup's success branch, so the binding is built only when all are found; otherwise it throws a
 * NullPointerException naming the first missing view.
 */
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
import com.lordevo.smart.printer.mobile.printshare.scanner.R;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.FunctionReferenceImpl;

public final class AlbumBindingInflater extends FunctionReferenceImpl implements Function1 {
    /**
     * Shared stateless instance; the constructor arguments only describe the referenced inflate
     * method (arity 1, owner class, name, JVM signature) for the function-reference machinery and
     * play no part in inflation.
     */
    public static final AlbumBindingInflater INSTANCE = new AlbumBindingInflater(1, AlbumPhotosBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lcom/lordevo/smart/printer/mobile/printshare/scanner/databinding/ActivityPhotosAlbumBinding;", 0);

    public AlbumBindingInflater(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public Object invoke(Object inflaterArg) {
        LayoutInflater inflater = (LayoutInflater) inflaterArg;
        // A null inflater throws a NullPointerException naming parameter p0 before anything is
        // inflated.
        Intrinsics.checkNotNullParameter(inflater, "p0");
        // With a null parent and attachToRoot false the root comes back detached, so the caller
        // must place it itself.
        View root = inflater.inflate(R.layout.activity_photos_album, null, false);
        // missingId always holds the ID currently being looked up, so the exception names the first
        // missing view.
        int missingId = R.id.album_photo_grid;
        RecyclerView recyclerView = ViewBindings.findChildViewById(root, R.id.album_photo_grid);
        if (recyclerView != null) {
            missingId = R.id.back_button;
            AppCompatImageView backButton = ViewBindings.findChildViewById(root, R.id.back_button);
            if (backButton != null) {
                missingId = R.id.header_layout;
                LinearLayout headerLayout = ViewBindings.findChildViewById(root, R.id.header_layout);
                if (headerLayout != null) {
                    missingId = R.id.loading_progress;
                    ProgressBar progressBar = ViewBindings.findChildViewById(root, R.id.loading_progress);
                    if (progressBar != null) {
                        missingId = R.id.toolbar_title;
                        MaterialTextView titleText = ViewBindings.findChildViewById(root, R.id.toolbar_title);
                        if (titleText != null) {
                            missingId = R.id.empty_icon;
                            AppCompatImageView emptyIcon = ViewBindings.findChildViewById(root, R.id.empty_icon);
                            if (emptyIcon != null) {
                                missingId = R.id.empty_text;
                                TextView emptyText = ViewBindings.findChildViewById(root, R.id.empty_text);
                                if (emptyText != null) {
                                    // Arguments follow the binding constructor's order, not the
                                    // lookup order; the root must be a ConstraintLayout or this
                                    // cast throws ClassCastException.
                                    return new AlbumPhotosBinding(progressBar, emptyText, backButton, emptyIcon, (ConstraintLayout) root, recyclerView, titleText);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. At that point missingId is the ID of the missing view.
        String resourceName = root.getResources().getResourceName(missingId);
        // getResourceName gives the full package:type/entry form, so the message reads like
        // Missing required view with ID: <package>:id/back_button.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
