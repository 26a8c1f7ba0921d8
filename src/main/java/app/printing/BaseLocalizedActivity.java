package app.printing;

import app.broadcast.SystemEventReceiver;
import app.dialogs.ActionDispatcher;
import app.lambdas.DispatchLambda;
import app.locale.LocaleHolder;
import app.locale.LocaleWrapper;
import app.locale.SupportedLocales;
import app.permission.ActionBarHost;
import app.state.ServiceViewModel;
import ui.contract.ViewProvider;

import android.content.Context;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import h.C_2;
import h.H_2;

import java.util.Locale;
import java.util.Set;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Abstract base class for activities with locale/language handling.
 * Manages view binding, locale configuration, and network state monitoring.
 * Subclasses must implement setupViews() and setupData().
 */
public abstract class BaseLocalizedActivity extends h.f_2 {

    public final Function1 bindingInflater;
    public ViewProvider binding;  // View binding instance
    public final LocaleHolder localeHolder;  // Tracks current locale
    /**
     * Holds the unwrapped context. Only the wrapped one goes to super.
     */
    public Context localizedContext;  // Base context passed to attachBaseContext

    // Network connectivity observer
    public final SystemEventReceiver connectivityReceiver;

    public final h7.i viewModelLazy;

    public BaseLocalizedActivity(Function1 bindingInflater) {
        this.bindingInflater = bindingInflater;
        // Records the locale at construction; onResume compares against it to decide on
        // recreate().
        LocaleHolder holder = new LocaleHolder(2, false);
        holder.locale = Locale.getDefault();
        localeHolder = holder;
        connectivityReceiver = new SystemEventReceiver(1);
        DispatchLambda viewModelInitializer = new DispatchLambda(this, 19);
        viewModelLazy = new h7.i(viewModelInitializer);
    }

    // Subclasses must implement these
    public abstract void setupViews();
    public abstract void setupData();

    // Context wrapping for locale support
    @Override
    public final void attachBaseContext(Context newBase) {
        localizedContext = newBase;
        // Wrapping before super makes the activity's resources resolve through the wrapped context
        // from the start.
        super.attachBaseContext(LocaleWrapper.wrap(newBase));
    }

    @Override
    public final Context createConfigurationContext(Configuration overrideConfiguration) {
        Context context = super.createConfigurationContext(overrideConfiguration);
        Intrinsics.checkNotNull(context);
        // checkNotNull throws if super returns null. Configuration contexts are wrapped too, so
        // they keep the same locale handling.
        return LocaleWrapper.wrap(context);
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
        ViewProvider inflatedBinding = (ViewProvider) this.bindingInflater.invoke(layoutInflater);
        // The binding is stored before setupViews runs, so subclasses can read it there.
        binding = inflatedBinding;
        this.setContentView(inflatedBinding != null ? inflatedBinding.getView() : null);
        // Direction from the language set, then forced back to left-to-right
        View decorView = this.getWindow().getDecorView();
        Locale locale = Locale.getDefault();
        decorView.setLayoutDirection(((Set) SupportedLocales.languages.getValue()).contains(locale.getLanguage()) ? 1 : 0);
        this.getWindow().getDecorView().setLayoutDirection(0);
        this.setupViews();
        // Orientation is locked after setupViews, so every subclass is forced to portrait.
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        ActionBarHost actionBar = this.x();
        if (actionBar != null) {
            H_2 decorActionBar = (H_2) actionBar;
            if (!decorActionBar.p) {
                decorActionBar.p = true;
                decorActionBar.e(false);
            }
        }

        ActionDispatcher backCallback = new ActionDispatcher(this, 4);
        this.m().a(this, backCallback);
        // If the activity is already destroyed, for example finished during setupViews, nothing is
        // observed or registered here.
        if (!this.isDestroyed()) {
            ((ServiceViewModel) this.viewModelLazy.getValue()).resetState.e(this, new ResetStateObserver());
            IntentFilter networkFilter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
            this.registerReceiver(this.connectivityReceiver, networkFilter);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // unregisterReceiver throws IllegalArgumentException when the receiver was never
        // registered. That happens when the isDestroyed branch was skipped, and the exception is
        // ignored.
        try {
            this.unregisterReceiver(this.connectivityReceiver);
        } catch (Exception e) {
        }

        // Cleared here, so any callback arriving after destroy has to null-check binding.
        binding = null;
    }

    @Override
    public final void onPause() {
        super.onPause();
        // This snapshot lets onResume recreate the screen if the default locale changed while
        // paused.
        localeHolder.locale = Locale.getDefault();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!Intrinsics.areEqual((Locale) localeHolder.locale, Locale.getDefault())) this.recreate();
    }

    @Override
    public final h.j w() {
        h.j delegate = super.w();
        LocaleHolder holder = this.localeHolder;
        C_2 wrappedDelegate = (C_2) holder.delegate;
        // Wrapped once and cached, so later calls return the first wrapper and ignore the delegate
        // super returns then.
        if (wrappedDelegate == null) {
            wrappedDelegate = new C_2(delegate);
            holder.delegate = wrappedDelegate;
        }
        return wrappedDelegate;
    }

}
