/*
 * A single adapter that implements many unrelated callback interfaces on top of one untyped
 * delegate. Each method casts the delegate to the type it expects, so an instance works only for
 * the methods that match what its constructor stored. The constructors store one of the following:
 * a given object; a status parsed from a one-character string; the app's manifest metadata Bundle
 * or its device-protected billing SharedPreferences, taken from a Context; or, chosen by kind, an
 * access-ordered LinkedHashMap, a Task, or a fresh FaxCodeNode root. The Bundle form answers
 * session setting lookups, the SharedPreferences form holds the premium flag read by the splash
 * callbacks, and the node form grows a binary code tree through addPath and addCode.
 */
package app.session2;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.activity.result.ActivityResultCallback;

import billing.BillingManager;

import com.google.android.gms.internal.ads.Ya;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;
import com.google.mlkit.vision.documentscanner.internal.GmsDocumentScanningDelegateActivity;
import com.lordevo.smart.printer.mobile.printshare.scanner.SplashActivity;

import app.binding.ProgressRowBinding;

import e0.u_2;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.time.Duration;
import kotlin.time.DurationUnit;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

import l.D_2;
import l.w_2;

import n0.H_2;

import prefs.AppPreferences;

import app.permission.X4_2;
import app.permission.y6;

import app.ui2.SplashErrorLogger;

import w3.C0_2;
import w3.T_2;
import w3.c0_2;
import w3.e0_2;
import w3.p1_2;
import w3.v0_2;
import w3.x0_2;
import w3.z1_2;

public final class SessionCallbacks implements p, Flow, w_2, m.o_2, ActivityResultCallback, OnSuccessListener, j2.a_2, z1_2, T_2, OnFailureListener, z3.g_2 {
    /**
     * Has no fixed type. A method called on an instance holding the wrong kind of object fails
     * with ClassCastException.
     */
    public Object delegate;

    public SessionCallbacks(Object obj) {
        this.delegate = obj;
    }

    /**
     * A null, empty or multi-character string gives UNINITIALIZED. For example, "ab" gives
     * UNINITIALIZED, while "a" is passed to v0_2.f.
     */
    public static SessionCallbacks fromSingleChar(String compoundString) {
        x0_2 status;
        if (TextUtils.isEmpty(compoundString) || compoundString.length() > 1) {
            status = x0_2.UNINITIALIZED;
        } else {
            status = v0_2.f(compoundString.charAt(0));
        }
        return new SessionCallbacks(status);
    }

    @Override
    public final Boolean a() {
        Bundle bundle = (Bundle) this.delegate;
        if (bundle.containsKey("firebase_sessions_enabled")) {
            return Boolean.valueOf(bundle.getBoolean("firebase_sessions_enabled"));
        }
        return null;
    }

    @Override // l.w_2
    public final void b(l.l_2 menu, boolean closeAll) {
        if (menu instanceof D_2) {
            ((D_2) menu).b0.k().c(false);
        }
        w_2 callback = ((m.l_2) this.delegate).G;
        if (callback != null) {
            callback.b(menu, closeAll);
        }
    }

    @Override // G7.c_2
    public final Object collect(FlowCollector collector, Continuation continuation) {
        // The collector is wrapped in u_2 with tag 1 before collecting. A COROUTINE_SUSPENDED
        // marker is passed up unchanged so that the caller suspends; any completed result becomes
        // Unit.
        Object result = ((Flow) this.delegate).collect(new u_2(collector, 1), continuation);
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }

    @Override
    public final void onSuccess(Object obj) {
        ((z3.h_2) ((k0.a_2) this.delegate).y).a.n();
    }

    @Override
    public final Double e() {
        Bundle bundle = (Bundle) this.delegate;
        if (bundle.containsKey("firebase_sessions_sampling_rate")) {
            return Double.valueOf(bundle.getDouble("firebase_sessions_sampling_rate"));
        }
        return null;
    }

    @Override
    public final void f(String origin, String name, Bundle bundle) {
        // Only an empty or null origin is accepted. The event is recorded under origin "auto" and
        // name "_err" with the current time, and the name argument is ignored. Any other origin
        // throws.
        if (TextUtils.isEmpty(origin)) {
            ((C0_2) this.delegate).N("auto", "_err", bundle, true, true, System.currentTimeMillis());
            return;
        }
        throw new IllegalStateException("Unexpected call on client side");
    }

    @Override
    public final void onActivityResult(Object obj) {
        e.a_2 activityResult = (e.a_2) obj;
        H_2 fragmentManager = (H_2) this.delegate;
        // pollFirst takes the oldest pending entry from D. If none is pending, the result is
        // logged and dropped.
        n0.D_2 launchedInfo = (n0.D_2) fragmentManager.D.pollFirst();
        if (launchedInfo == null) {
            Log.w("FragmentManager", "No IntentSenders were started for " + this);
            return;
        }
        h1.g_2 fragmentStore = fragmentManager.c;
        String who = launchedInfo.x;
        // The fragment is looked up by the who string saved at launch. If no fragment matches, the
        // result is logged and not delivered.
        n0.s_2 fragment = fragmentStore.l(who);
        if (fragment == null) {
            Log.w("FragmentManager", "Intent Sender result delivered for unknown Fragment ".concat(who));
        } else {
            fragment.L(launchedInfo.y, activityResult.x, activityResult.y);
        }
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
        if (splashActivity.prefsManager != null) {
            BillingManager pdfViewer = splashActivity.billingHelper;
            if (pdfViewer == null) {
                Intrinsics.throwUninitializedPropertyAccessException("billingHelper");
                throw null;
            }
            // The flag falls back to false when "is_premium_user" has never been written.
            AppPreferences.setPremium(((SharedPreferences) ((SessionCallbacks) pdfViewer.billingPreferences).delegate).getBoolean("is_premium_user", false));
        }
        Log.i("BillingHelperPurchase", "onPurchasesUpdated: called when user latest premium status fetched");
    }

    @Override
    public final Object k(Continuation continuation) {
        return Unit.INSTANCE;
    }

    @Override
    public final Duration l() {
        Bundle bundle = (Bundle) this.delegate;
        if (bundle.containsKey("firebase_sessions_sessions_restart_timeout")) {
            return DurationBox.of(bundle.getInt("firebase_sessions_sessions_restart_timeout"), DurationUnit.SECONDS);
        }
        return null;
    }

    @Override // l.w_2
    public final boolean m(l.l_2 menu) {
        m.l_2 presenter = (m.l_2) this.delegate;
        l.l_2 presenterMenu = presenter.E;
        if (menu == presenterMenu) {
            return false;
        }
        presenter.a0 = ((D_2) menu).c0.x;
        w_2 callback = presenter.G;
        return callback != null ? callback.m(menu) : false;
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
        // A premium user gets a 1500 ms splash delay. The progress bar is hidden (8 is GONE) and
        // the message text is shown (0 is VISIBLE), with each view skipped while the binding is
        // null.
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
            // For users who are not premium, a consent info update is started, with two
            // SplashErrorLogger instances passed as its listeners. initGdprConsent runs only if
            // canRequestAds is true when it is checked right after the update request.
            ConsentRequestParameters parameters = new ConsentRequestParameters.Builder().build();
            ConsentInformation helper = UserMessagingPlatform.getConsentInformation(splashActivity2);
            splashActivity2.consentInformation = helper;
            Intrinsics.checkNotNull(helper);
            SplashErrorLogger firstLogger = new SplashErrorLogger(splashActivity2);
            SplashErrorLogger secondLogger = new SplashErrorLogger(splashActivity2);
            helper.requestConsentInfoUpdate(splashActivity2, parameters, firstLogger, secondLogger);
            ConsentInformation currentHelper = splashActivity2.consentInformation;
            Intrinsics.checkNotNull(currentHelper);
            if (currentHelper.canRequestAds()) {
                splashActivity2.initGdprConsent();
            }
        }
        Log.i("BillingHelperPurchase", "onClientReady: Called when client is ready after fetching product details and active product against user");
    }

    @Override
    public final z3.o_2 o(Object obj) {
        if (obj == null) {
            Log.w("FirebaseCrashlytics", "Received null app settings at app startup. Cannot send cached reports", null);
            z3.o_2 result = y6.e(null);
            return result;
        }
        com.google.android.gms.internal.measurement.b_2 source = (com.google.android.gms.internal.measurement.b_2) this.delegate;
        z4.l_2.a((z4.l_2) source.y);
        z4.l_2 controller = (z4.l_2) source.y;
        controller.m.r(controller.e.a, null);
        controller.q.d(null);
        z3.o_2 result2 = y6.e(null);
        return result2;
    }

    // Walks the bits of path from the most significant one, creating nodes as needed; the last node holds record
    public void addPath(int depth, int path, int record) throws IOException {
        // Example: depth 3 and path 5 (binary 101) walk one, zero, one from the root and store
        // record in the third node.
        pdf.FaxCodeNode node = (pdf.FaxCodeNode) this.delegate;
        for (int level = 0; level < depth; level++) {
            int last = depth - 1;
            // Level 0 reads bit depth-1, so bits are consumed from the most significant end.
            boolean one = ((path >> (last - level)) & 1) == 1;
            pdf.FaxCodeNode child = one ? node.oneChild : node.zeroChild;
            if (child == null) {
                child = new pdf.FaxCodeNode();
                // Only a node newly created at the final level becomes a leaf. Earlier nodes stay
                // internal.
                if (last == level) {
                    child.value = record;
                    child.isLeaf = true;
                }
                // Every node on the all-zero path gets the onZeroPath flag.
                if (path == 0) {
                    child.onZeroPath = true;
                }
                if (!one) {
                    node.zeroChild = child;
                } else {
                    node.oneChild = child;
                }
            } else if (child.isLeaf) {
                // Meeting a leaf before the last bit means an existing code is a prefix of this
                // one. Rejecting it keeps every code in the tree reachable.
                throw new IOException("node is leaf, no other following");
            }
            node = child;
        }
    }

    // Same walk for a 12-bit code, attaching the given leaf at the last bit
    public void addCode(int code, pdf.FaxCodeNode leaf) throws IOException {
        // Example: code 1 follows eleven zero branches, then one branch to the leaf. The leaf's
        // own fields are left as the caller set them.
        pdf.FaxCodeNode node = (pdf.FaxCodeNode) this.delegate;
        for (int level = 0; level < 12; level++) {
            boolean one = ((code >> (11 - level)) & 1) == 1;
            pdf.FaxCodeNode child = one ? node.oneChild : node.zeroChild;
            if (child == null) {
                // The caller's leaf is attached only when the twelfth node does not exist yet.
                // Intermediate nodes are created fresh.
                child = level == 11 ? leaf : new pdf.FaxCodeNode();
                if (code == 0) {
                    child.onZeroPath = true;
                }
                if (!one) {
                    node.zeroChild = child;
                } else {
                    node.oneChild = child;
                }
            } else if (child.isLeaf) {
                throw new IOException("node is leaf, no other following");
            }
            node = child;
        }
    }

    public void flushPending() {
        ((n0.u_2) this.delegate).F.N();
    }

    @Override
    public final void onFailure(Exception exc) {
        // The error is logged only when ERROR level (6) is loggable for the tag. The activity then
        // returns result code 0, reports CANCELLED with 0 and finishes, whatever the exception
        // was.
        GmsDocumentScanningDelegateActivity activity = (GmsDocumentScanningDelegateActivity) this.delegate;
        if (Log.isLoggable("GmsDocScanDelAct", 6)) {
            Log.e("GmsDocScanDelAct", "Failed to handle scanning result", exc);
        }
        activity.setResult(0);
        activity.x(X4_2.CANCELLED, 0);
        activity.finish();
    }

    public void logEvent(int targetAndroidLevel, String message, List additionalMessages, boolean isErrorLevelLoggable, boolean isWarnLevelLoggable) {
        // The target level is mapped through A.h_2.b and the e0_2.a table to a case from 1 to 4.
        // Any other value falls to the O log.
        int level = e0_2.a[A.h_2.b(targetAndroidLevel)];
        I1.a_2 service = (c0_2) this.delegate;
        Ya log;
        switch (level) {
            case 1:
                log = service.i().P;
                break;
            case 2:
                // In cases 2 and 3 the error flag takes precedence. The warn flag chooses between
                // the remaining two logs only when the error flag is false.
                if (isErrorLevelLoggable) {
                    log = service.i().J;
                } else if (!isWarnLevelLoggable) {
                    log = service.i().K;
                } else {
                    log = service.i().I;
                }
                break;
            case 3:
                if (isErrorLevelLoggable) {
                    log = service.i().M;
                } else if (!isWarnLevelLoggable) {
                    log = service.i().N;
                } else {
                    log = service.i().L;
                }
                break;
            case 4:
                log = service.i().Q;
                break;
            default:
                log = service.i().O;
                break;
        }
        // One to three extra arguments are passed to the matching f, e or h overload. With none,
        // or with more than three, only the message is logged; for example, four extras are
        // dropped.
        int size = additionalMessages.size();
        if (size == 1) {
            log.f(additionalMessages.get(0), message);
        } else if (size == 2) {
            log.e(additionalMessages.get(0), additionalMessages.get(1), message);
        } else if (size == 3) {
            log.h(message, additionalMessages.get(0), additionalMessages.get(1), additionalMessages.get(2));
        } else {
            log.g(message);
        }
    }

    /**
     * Kind 1 stores the device-protected SharedPreferences file "billing_preferences", which can
     * be read before the user unlocks the device. Any other kind stores the app's manifest
     * metadata; flag 128 is GET_META_DATA.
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
                    // Bundle.EMPTY stands in when the manifest has no metadata, so the Bundle
                    // lookups return null instead of throwing.
                    this.delegate = metaData == null ? Bundle.EMPTY : metaData;
                    break;
            }
        } catch (Throwable thrown) {
            // getApplicationInfo declares a checked NameNotFoundException. This rethrows it, and
            // any other failure, without wrapping it.
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Kind 18 gives an access-ordered LinkedHashMap, which iterates from least to most recently
     * accessed. Kind 20 gives the Task of a new TaskCompletionSource. Every other kind gives an
     * empty FaxCodeNode root for addPath and addCode.
     */
    public SessionCallbacks(int kind) {
        switch (kind) {
            case 18:
                this.delegate = new LinkedHashMap(0, 0.75f, true);
                break;
            case 20:
                this.delegate = new TaskCompletionSource().getTask();
                break;
            default:
                this.delegate = new pdf.FaxCodeNode();
                break;
        }
    }

    /**
     * Leaves delegate null. It must be assigned before any method that casts it is used.
     */
    public SessionCallbacks() {
    }

    // Rethrows any throwable, checked ones included, without declaring it
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // At the call site T is inferred as RuntimeException, and the cast is unchecked and
        // erased, so the original throwable propagates unchanged. The return type only lets
        // callers write throw in front of the call.
        throw (T) thrown;
    }

    /** The SharedPreferences of a kind-1 holder (the billing preferences). */
    public SharedPreferences getSharedPreferences() {
        return (SharedPreferences) delegate;
    }
}
