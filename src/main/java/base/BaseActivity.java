/*
 * Adds Hilt component access to a localized activity. The component manager is built lazily on the
 * first generatedComponent call and reused after that. The no-argument constructor supplies a
 * fallback binding inflater, so subclasses without a binding still satisfy the base class.
 */
package base;

import android.view.LayoutInflater;
import android.widget.FrameLayout;

import app.printing.BaseLocalizedActivity;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import kotlin.jvm.functions.Function1;
import ui.contract.ViewProvider;

/**
 * BaseLocalizedActivity for screens that may have no binding: without an inflater an empty frame
 * is shown until the subclass sets its own content. setupViews() does nothing and setupData() (the
 * back key) finishes, unless a subclass overrides them.
 */
public abstract class BaseActivity<VB extends ViewProvider> extends BaseLocalizedActivity<VB> implements GeneratedComponentManager<Object> {
    /** Hilt's activity component, fetched once (componentCreated) when the context is available. */
    public boolean componentCreated;
    private ActivityComponentManager componentManager;

    public BaseActivity() {
        // Each inflate makes one fresh frame, and its provider returns that same frame every time.
        this((Function1<LayoutInflater, ViewProvider>) inflater -> {
            FrameLayout empty = new FrameLayout(inflater.getContext());
            return () -> empty;
        });
    }

    public BaseActivity(Function1 bindingInflater) {
        super(bindingInflater);
    }

    @Override
    public void setupViews() {
    }

    @Override
    public void setupData() {
        finish();
    }

    public final Object generatedComponent() {
        // The manager is built here rather than in a field initializer, so it is not created
        // before first use.
        if (componentManager == null) componentManager = new ActivityComponentManager(this);
        return componentManager.generatedComponent();
    }
}
