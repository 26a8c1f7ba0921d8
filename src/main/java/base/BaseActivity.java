package base;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;

import kotlin.jvm.functions.Function1;
import ui.contract.ViewProvider;

/**
 * Activity base with an optional binding inflater. With one, onCreate inflates the binding, shows
 * its view and calls setupViews(); without one the subclass sets its own content. The back key
 * calls setupData(), which finishes unless a subclass overrides it.
 */
public abstract class BaseActivity<VB extends ViewProvider> extends AppCompatActivity {
    public final Function1 bindingInflater;
    public VB binding;
    public Context localizedContext;

    public BaseActivity() {
        this(null);
    }

    public BaseActivity(Function1 bindingInflater) {
        this.bindingInflater = bindingInflater;
    }

    public void setupViews() {
    }

    public void setupData() {
        finish();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        localizedContext = newBase;
        super.attachBaseContext(newBase);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (bindingInflater != null) {
            binding = (VB) bindingInflater.invoke(getLayoutInflater());
            setContentView(binding.getView());
            setupViews();
        }
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                setupData();
            }
        });
    }
}
