/*
 * Inflates the photos screen layout into its view binding, checking each required child by id in a
 * fixed order. Callers invoke the function object in the static field with a LayoutInflater. The
 * first missing view ends the checks with a NullPointerException naming its resource.
 */
package album;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import databinding.ActivityPhotosBinding;

import com.google.android.material.tabs.TabLayout;
import com.lordevo.smart.printer.mobile.printshare.scanner.R;

import androidx.viewbinding.ViewBindings;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class PhotosBindingInflater extends FunctionReferenceImpl implements Function1 {
    /**
     * Single shared function reference; arity 1 matches invoke's one LayoutInflater argument.
     */
    public static final PhotosBindingInflater inflater = new PhotosBindingInflater(1, ActivityPhotosBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lcom/lordevo/smart/printer/mobile/printshare/scanner/databinding/ActivityPhotosBinding;", 0);

    @Override
    public final Object invoke(Object inflaterArg) {
        LayoutInflater layoutInflater = (LayoutInflater) inflaterArg;
        Intrinsics.checkNotNullParameter(layoutInflater, "p0");
        // Inflated without a parent and not attached, so whoever receives the binding attaches its
        // root.
        View root = layoutInflater.inflate(R.layout.activity_photos, null, false);
        // missingId tracks the id being checked, so the exception names the first missing view.
        int missingId = R.id.back_button;
        AppCompatImageView backButton = ViewBindings.findChildViewById(root, R.id.back_button);
        if (backButton != null) {
            missingId = R.id.header_layout;
            // header_layout and toolbar_title must be present but are not stored in the binding.
            if (ViewBindings.findChildViewById(root, R.id.header_layout) != null) {
                missingId = R.id.photos_pager;
                ViewPager viewPager = ViewBindings.findChildViewById(root, R.id.photos_pager);
                if (viewPager != null) {
                    missingId = R.id.toolbar_title;
                    if (ViewBindings.findChildViewById(root, R.id.toolbar_title) != null) {
                        missingId = R.id.photos_tabs;
                        TabLayout tabLayout = ViewBindings.findChildViewById(root, R.id.photos_tabs);
                        if (tabLayout != null) {
                            // The root must be a ConstraintLayout or this cast throws
                            // ClassCastException.
                            return new ActivityPhotosBinding((ConstraintLayout) root, backButton, viewPager, tabLayout);
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; missingId then holds that lookup's id.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public PhotosBindingInflater(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
