/*
 * Base activity that builds its view binding through a supplied function, wraps its contexts and
 * AppCompat delegate for locale handling, and reacts to network events. onCreate inflates and sets
 * the content view, sets the layout direction, calls setupViews, locks portrait, hides the action
 * bar and adds a back callback. It then observes the view model's network events and registers
 * connectivityReceiver for connectivity broadcasts. onDestroy unregisters that receiver and drops
 * the binding, and pause and resume are forwarded to localeHolder.
 */
package app.printing;

import app.broadcast.SystemEventReceiver;
import app.dialogs.ActionDispatcher;
import app.lambdas.DispatchLambda;
import app.state.NetworkViewModel;
import ui.contract.ViewProvider;

import android.content.Context;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import com.zeugmasolutions.localehelper.LocaleHelper;
import com.zeugmasolutions.localehelper.LocaleHelperActivityDelegateImpl;
import com.zeugmasolutions.localehelper.Locales;

import java.util.Locale;
import java.util.Set;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Abstract base class for activities with locale/language handling.
 * Manages view binding, locale configuration, and network state monitoring.
 * Subclasses must implement setupViews() and setupData().
 */
public abstract class BaseLocalizedActivity<T extends ViewProvider> extends AppCompatActivity {

    /**
     * Given a LayoutInflater, returns the screen's ViewProvider binding; onCreate invokes it once.
     */
    public final Function1 bindingInflater;
    /**
     * Null before onCreate and again after onDestroy, so code that runs later, such as image-load
     * callbacks, must check it for null.
     */
    public T binding;  // View binding instance
    public final LocaleHelperActivityDelegateImpl localeHolder;  // Tracks current locale
    public Context localizedContext;  // Base context passed to attachBaseContext

    /** The unwrapped base context under the name some screens use. */
    public Context getCurrentContext() {
        return localizedContext;
    }

    // Network connectivity observer
    public final SystemEventReceiver connectivityReceiver;

    /**
     * Builds the NetworkViewModel on the first getValue(), which happens when onCreate starts
     * observing network events.
     */
    public final Lazy viewModelLazy;

    public BaseLocalizedActivity(Function1 bindingInflater) {
        this.bindingInflater = bindingInflater;
        localeHolder = new LocaleHelperActivityDelegateImpl();
        connectivityReceiver = new SystemEventReceiver(1);
        DispatchLambda viewModelInitializer = new DispatchLambda(this, 19);
        viewModelLazy = LazyKt.lazy(viewModelInitializer);
    }

    // Subclasses must implement these
    public abstract void setupViews();
    public abstract void setupData();

    // Context wrapping for locale support
    @Override
    public final void attachBaseContext(Context newBase) {
        // The context is stored exactly as received, before LocaleHelper.onAttach wraps it for the
        // superclass.
        localizedContext = newBase;
        super.attachBaseContext(LocaleHelper.INSTANCE.onAttach(newBase));
    }

    @Override
    public final Context createConfigurationContext(Configuration overrideConfiguration) {
        Context context = super.createConfigurationContext(overrideConfiguration);
        // Throws NullPointerException if the superclass returned null, so the locale helper is
        // never handed null.
        Intrinsics.checkNotNull(context);
        return LocaleHelper.INSTANCE.onAttach(context);
    }

    @Override
    public final Context getApplicationContext() {
        Context appContext = super.getApplicationContext();
        return appContext;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater layoutInflater = this.getLayoutInflater();
        // A null result is not rejected here: setContentView then receives a null view.
        ViewProvider inflatedBinding = (ViewProvider) this.bindingInflater.invoke(layoutInflater);
        binding = (T) inflatedBinding;
        this.setContentView(inflatedBinding != null ? inflatedBinding.getView() : null);
        // Direction from the language set, then forced back to left-to-right
        View decorView = this.getWindow().getDecorView();
        Locale locale = Locale.getDefault();
        decorView.setLayoutDirection(Locales.INSTANCE.getRTL().contains(locale.getLanguage()) ? 1 : 0);
        this.getWindow().getDecorView().setLayoutDirection(0);
        // Runs after setContentView, so subclasses can already use binding inside setupViews.
        this.setupViews();
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        ActionBar actionBar = this.getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }

        ActionDispatcher backCallback = new ActionDispatcher(this, 4);
        this.getOnBackPressedDispatcher().addCallback(this, backCallback);
        // Skipped for an activity that is already destroyed, so in that case neither the observer
        // nor the receiver is registered.
        if (!this.isDestroyed()) {
            ((NetworkViewModel) this.viewModelLazy.getValue()).networkEvents.observe(this, new ResetStateObserver());
            IntentFilter networkFilter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
            this.registerReceiver(this.connectivityReceiver, networkFilter);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // unregisterReceiver throws IllegalArgumentException for a receiver that was never
        // registered, as when onCreate skipped registration; the catch ignores it.
        try {
            this.unregisterReceiver(this.connectivityReceiver);
        } catch (Exception e) {
        }

        // Cleared after unregistering, so later callbacks that check binding for null no longer
        // touch the views.
        binding = null;
    }

    @Override
    public final void onPause() {
        super.onPause();
        localeHolder.onPaused();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with onPaused in onPause; on resume the locale delegate is given this activity.
        localeHolder.onResumed(this);
    }

    @Override
    public final AppCompatDelegate getDelegate() {
        // Wrapped once and cached, so later calls return the first wrapper.
        return localeHolder.getAppCompatDelegate(super.getDelegate());
    }

}
