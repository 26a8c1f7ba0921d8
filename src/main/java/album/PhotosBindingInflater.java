package album;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import databinding.ActivityPhotosBinding;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBindings;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

/**
 * Inflates the photos screen layout into ActivityPhotosBinding, which keeps the root, an image
 * view, the ViewPager and the TabLayout.
 */
public final class PhotosBindingInflater extends FunctionReferenceImpl implements Function1 {
    public static final PhotosBindingInflater inflater = new PhotosBindingInflater(1, ActivityPhotosBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lcom/lordevo/smart/printer/mobile/printshare/scanner/databinding/ActivityPhotosBinding;", 0);

    @Override
    public final Object invoke(Object inflaterArg) {
        LayoutInflater layoutInflater = (LayoutInflater) inflaterArg;
        Intrinsics.checkNotNullParameter(layoutInflater, "p0");
        View root = layoutInflater.inflate(2131492904, null, false);
        // missingId tracks the id being checked, so the exception names the first missing view.
        int missingId = 2131296382;
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(root, 2131296382);
        if (appCompatImageView != null) {
            missingId = 2131296605;
            // The LinearLayout and MaterialTextView are only checked to exist and are not kept in
            // the binding.
            if (((LinearLayout) ViewBindings.findChildViewById(root, 2131296605)) != null) {
                missingId = 2131296640;
                ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(root, 2131296640);
                if (viewPager != null) {
                    missingId = 2131296730;
                    if (((MaterialTextView) ViewBindings.findChildViewById(root, 2131296730)) != null) {
                        missingId = 2131297002;
                        TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(root, 2131297002);
                        if (tabLayout != null) {
                            return new ActivityPhotosBinding((ConstraintLayout) root, appCompatImageView, viewPager, tabLayout);
                        }
                    }
                }
            }
        }
        String resourceName = root.getResources().getResourceName(missingId);
        // A missing view throws instead of returning a partial binding.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public PhotosBindingInflater(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
