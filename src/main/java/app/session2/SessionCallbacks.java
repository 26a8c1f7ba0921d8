package app.session2;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.appcompat.view.menu.BaseMenuPresenter;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPresenter;
import androidx.appcompat.view.menu.SubMenuBuilder;

import app.binding.ProgressRowBinding;

import billing.BillingManager;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;
import com.lordevo.smart.printer.mobile.printshare.scanner.SplashActivity;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import kotlin.time.Duration;
import kotlin.time.DurationUnit;

import prefs.AppPreferences;

import app.ui2.SplashErrorLogger;

import w3.C0_2;
import w3.T_2;
import w3.p1_2;
import w3.z1_2;

/**
 * The delegate's type depends on the constructor or factory used. Each method casts it to the one
 * type it needs, so calling a method that does not match the delegate throws ClassCastException.
 */
public final class SessionCallbacks implements j2.a_2, z1_2, T_2 {
    public Object delegate;

    public SessionCallbacks(Object obj) {
        this.delegate = obj;
    }

    /**
     * Returns null when the meta-data key is absent, so "not set" stays distinct from false.
     */
    public final Boolean a() {
        Bundle bundle = (Bundle) this.delegate;
        if (bundle.containsKey("firebase_sessions_enabled")) {
            return Boolean.valueOf(bundle.getBoolean("firebase_sessions_enabled"));
        }
        return null;
    }

    public final void b(MenuBuilder menu, boolean closeAll) {
        if (menu instanceof SubMenuBuilder) {
            ((SubMenuBuilder) menu).getRootMenu().close(false);
        }
        MenuPresenter.Callback callback = ((BaseMenuPresenter) this.delegate).getCallback();
        if (callback != null) {
            callback.onCloseMenu(menu, closeAll);
        }
    }

    /**
     * Null when absent, so an unset rate is not mistaken for 0.0.
     */
    public final Double e() {
        Bundle bundle = (Bundle) this.delegate;
        if (bundle.containsKey("firebase_sessions_sampling_rate")) {
            return Double.valueOf(bundle.getDouble("firebase_sessions_sampling_rate"));
        }
        return null;
    }

    /**
     * Only an empty or null origin is accepted; any other origin throws.
     */
    @Override
    public final void f(String origin, String name, Bundle bundle) {
        if (TextUtils.isEmpty(origin)) {
            ((C0_2) this.delegate).N("auto", "_err", bundle, true, true, System.currentTimeMillis());
            return;
        }
        throw new IllegalStateException("Unexpected call on client side");
    }

    @Override
    public final void h(String url, int status, Throwable error, byte[] response, Map map) {
        ((p1_2) this.delegate).I(url, status, error, response, map);
    }

    @Override
    public final void i() {
        Log.i("BillingHelperPurchase", "onClientInitError: Called when client fails to init");
    }

    @Override
    public final void j() {
        SplashActivity splashActivity = (SplashActivity) this.delegate;
        // The premium flag is copied from the billing preferences only when the preference manager
        // exists.
        if (splashActivity.prefsManager != null) {
            BillingManager pdfViewer = splashActivity.billingHelper;
            if (pdfViewer == null) {
                Intrinsics.throwUninitializedPropertyAccessException("billingHelper");
                throw null;
            }
            AppPreferences.setPremium(((SharedPreferences) ((SessionCallbacks) pdfViewer.billingPreferences).delegate).getBoolean("is_premium_user", false));
        }
        Log.i("BillingHelperPurchase", "onPurchasesUpdated: called when user latest premium status fetched");
    }

    public final Object k(Continuation continuation) {
        return Unit.INSTANCE;
    }

    /**
     * The stored integer is read as seconds; null when absent.
     */
    public final Duration l() {
        Bundle bundle = (Bundle) this.delegate;
        if (bundle.containsKey("firebase_sessions_sessions_restart_timeout")) {
            return DurationBox.of(bundle.getInt("firebase_sessions_sessions_restart_timeout"), DurationUnit.SECONDS);
        }
        return null;
    }

    @Override
    public final void n() {
        SplashActivity splashActivity = (SplashActivity) this.delegate;
        if (splashActivity.prefsManager != null) {
            BillingManager pdfViewer = splashActivity.billingHelper;
            if (pdfViewer == null) {
                Intrinsics.throwUninitializedPropertyAccessException("billingHelper");
                throw null;
            }
            AppPreferences.setPremium(((SharedPreferences) ((SessionCallbacks) pdfViewer.billingPreferences).delegate).getBoolean("is_premium_user", false));
        }
        BillingManager pdfViewer2 = ((SplashActivity) this.delegate).billingHelper;
        if (pdfViewer2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("billingHelper");
            throw null;
        }
        // Premium users get a 1500 ms splash and the premium view: 8 is GONE and 0 is VISIBLE.
        if (((SharedPreferences) ((SessionCallbacks) pdfViewer2.billingPreferences).delegate).getBoolean("is_premium_user", false)) {
            ((SplashActivity) this.delegate).splashDelayMillis = 1500L;
            ProgressRowBinding binding = (ProgressRowBinding) ((SplashActivity) this.delegate).binding;
            View view = binding != null ? binding.progressBar : null;
            if (view != null) {
                view.setVisibility(8);
            }
            ProgressRowBinding binding2 = (ProgressRowBinding) ((SplashActivity) this.delegate).binding;
            View view2 = binding2 != null ? binding2.messageText : null;
            if (view2 != null) {
                view2.setVisibility(0);
            }
        } else {
            SplashActivity splashActivity2 = (SplashActivity) this.delegate;
            ConsentRequestParameters parameters = new ConsentRequestParameters.Builder().build();
            ConsentInformation helper = UserMessagingPlatform.getConsentInformation(splashActivity2);
            splashActivity2.adHelper = helper;
            Intrinsics.checkNotNull(helper);
            SplashErrorLogger firstLogger = new SplashErrorLogger(splashActivity2);
            SplashErrorLogger secondLogger = new SplashErrorLogger(splashActivity2);
            helper.requestConsentInfoUpdate(splashActivity2, parameters, firstLogger, secondLogger);
            ConsentInformation currentHelper = splashActivity2.adHelper;
            Intrinsics.checkNotNull(currentHelper);
            // Consent setup starts only if the helper reports true right after the task is
            // submitted.
            if (currentHelper.canRequestAds()) {
                splashActivity2.initGdprConsent();
            }
        }
        Log.i("BillingHelperPurchase", "onClientReady: Called when client is ready after fetching product details and active product against user");
    }

    // Walks the bits of path from the most significant one, creating nodes as needed; the last node holds record
    public void addPath(int depth, int path, int record) throws IOException {
        o6.c_2 node = (o6.c_2) this.delegate;
        for (int level = 0; level < depth; level++) {
            int last = depth - 1;
            boolean one = ((path >> (last - level)) & 1) == 1;
            o6.c_2 child = one ? node.b : node.a;
            if (child == null) {
                child = new o6.c_2();
                if (last == level) {
                    child.c = record;
                    child.e = true;
                }
                // Every node on the all-zero path gets the d flag.
                if (path == 0) {
                    child.d = true;
                }
                if (!one) {
                    node.a = child;
                } else {
                    node.b = child;
                }
            } else if (child.e) {
                throw new IOException("node is leaf, no other following");
            }
            node = child;
        }
    }

    // Same walk for a 12-bit code, attaching the given leaf at the last bit
    public void addCode(int code, o6.c_2 leaf) throws IOException {
        o6.c_2 node = (o6.c_2) this.delegate;
        for (int level = 0; level < 12; level++) {
            boolean one = ((code >> (11 - level)) & 1) == 1;
            o6.c_2 child = one ? node.b : node.a;
            if (child == null) {
                child = level == 11 ? leaf : new o6.c_2();
                if (code == 0) {
                    child.d = true;
                }
                if (!one) {
                    node.a = child;
                } else {
                    node.b = child;
                }
            } else if (child.e) {
                throw new IOException("node is leaf, no other following");
            }
            node = child;
        }
    }

    /**
     * Kind 1 uses device-protected storage so the billing preferences can be read before the user
     * unlocks the device. Any other kind reads the app's manifest meta-data.
     */
    public SessionCallbacks(Context context, int kind) {
        try {
            switch (kind) {
                case 1:
                    Intrinsics.checkNotNullParameter(context, "context");
                    this.delegate = context.createDeviceProtectedStorageContext().getSharedPreferences("billing_preferences", 0);
                    break;
                default:
                    Bundle metaData = context.getPackageManager().getApplicationInfo(context.getPackageName(), 128).metaData;
                    // Missing meta-data becomes an empty bundle, so the Bundle getters above never
                    // see null.
                    this.delegate = metaData == null ? Bundle.EMPTY : metaData;
                    break;
            }
        } catch (Throwable thrown) {
            // Checked exceptions such as NameNotFoundException escape undeclared.
            throw rethrowUnchecked(thrown);
        }
    }

    public SessionCallbacks(int kind) {
        switch (kind) {
            case 18:
                // The third argument true gives access order, so iteration goes from least
                // recently accessed to most recently accessed.
                this.delegate = new LinkedHashMap(0, 0.75f, true);
                break;
            case 20:
                this.delegate = new TaskCompletionSource().getTask();
                break;
            default:
                this.delegate = new o6.c_2();
                break;
        }
    }

    public SessionCallbacks() {
    }

    // Rethrows any throwable, checked ones included, without declaring it
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /** The SharedPreferences of a kind-1 holder (the billing preferences). */
    public SharedPreferences getSharedPreferences() {
        return (SharedPreferences) delegate;
    }
}
