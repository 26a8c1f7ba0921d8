/*
 * Runs the main screen. It inflates the layout, checks its required views and ties the bottom
 * navigation to the NavController found above nav_host_fragment. Depending on shared preferences,
 * it starts an in-app update check and loads a native ad. startScan asks ML Kit for a scan intent
 * with a main-thread success handler. onScanResult stores each returned page's URI in
 * ImageUris.path, launches ScanResultCoroutine and opens ResultActivity for that page. Printer and
 * network state live in static DocumentUtils fields and are copied to and from the instance-state
 * Bundle. onDestroy clears both handlers and this activity's notificationPermissionRequest
 * observers.
 */
package com.lordevo.smart.printer.mobile.printshare.scanner;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import adclient.AdListenerAdapter;
import adclient.AdLoaderBuilder;
import adclient.AdRequestBuilder;
import adclient.AdRequestConfig;
import adclient.AdRequestFactory;
import adclient.AdsInitializer;
import adclient.AdsSettings;
import adclient.EmptyAdLoader;
import adclient.FallbackAdLoader;
import adclient.NativeAdLoader;
import adclient.AdClientFactory;

import adloader.AdLoader;

import adutil.AdExecutors;
import adutil.AdLogger;


import app.binding.NavCardBinding;

import listeners.ItemSelectedListener;
import listeners.NativeAdBinder;

import app.dialogs.ActionDispatcher;

import functions.ActivityFunction;

import app.lambdas.FilteringIterator;
import app.lambdas.Sequence;
import app.lambdas.SequenceUtilsKt;
import app.lambdas.TransformingSequence;

import app.media.AppUtilsKt;
import app.media.DocumentUtils;

import kotlin.io.CloseableKt;
import app.permission.ImageUris;
import helpers.PreferencesProvider;
import androidx.viewbinding.ViewBindings;

import app.ui2.ButtonClickListener;
import app.ui2.FunctionConsumer;
import app.ui2.NavigationVisibilityListener;
import ui.ScanResultCoroutine;
import app.ui2.UpdateFlowHandler;
import app.ui2.UpdateResultListener;

import album.FunctionObserver;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.navigation.NavController;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.internal.ads.D7_2;
import com.google.android.gms.internal.ads.Ia;
import com.google.android.gms.internal.ads.No;
import com.google.android.gms.internal.ads.a8_2;
import com.google.android.gms.internal.ads.l9;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.mlkit.vision.documentscanner.GmsDocumentScanner;
import com.google.mlkit.vision.documentscanner.GmsDocumentScannerOptions;
import com.google.mlkit.vision.documentscanner.GmsDocumentScanning;
import com.google.mlkit.vision.documentscanner.GmsDocumentScanningResult;
import com.lordevo.smart.printer.mobile.printshare.scanner.activities.ResultActivity;
import com.zeugmasolutions.localehelper.LocaleAwareCompatActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executor;

import viewmodels.HomeViewModel;

import handlers.ScannerFailureListener;

import interstitial.InterstitialAdManager;
import interstitial.NoOpAdLoadCallback;

import navigation.ViewFunctions;

import navigationui.NavigationUiListener;

import prefs.AppPreferences;

import random.RandomSourceHolder;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class MainActivity extends LocaleAwareCompatActivity {
    public static final int REQUEST_NOTIFICATION = 0;
    /**
     * Both handlers post to the main looper, and onDestroy drops every callback and message
     * pending on either.
     */
    public final Handler mainHandler;
    public final Handler delayHandler;
    public final ViewModelLazy viewModel;

    public final int requestCode = 100;
    /**
     * Assigned in onCreate and unset before it.
     */
    public ActivityResultLauncher scanLauncher;
    public NavCardBinding binding;
    /**
     * Set in onCreate; onResume throws UninitializedPropertyAccessException if it is still null.
     */
    public AppPreferences myPrefHelper;
    /**
     * Created only when the inAppUpdate preference is true during onCreate. onResume reads it
     * under the same preference test.
     */
    public AppUpdateManager appUpdateManager;
    /**
     * Registered only under the same inAppUpdate condition as appUpdateManager.
     */
    public ActivityResultLauncher updateLauncher;
    public BottomNavigationView bottomNavigation;

    public MainActivity() {
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.delayHandler = new Handler(Looper.getMainLooper());

        // ViewModelLazy creates the HomeViewModel on first access. It takes the ViewModelStore
        // from the first producer and the factory from the second.
        this.viewModel = new ViewModelLazy(
                Reflection.getOrCreateKotlinClass(HomeViewModel.class),
                new ActivityFunction(this, 23),
                new ActivityFunction(this, 22)
        );
    }

    /**
     * Copies the content behind uri into files/smart_printer under a random name. It returns
     * quietly on a null path or a null stream, and any Exception is swallowed, so callers get no
     * sign of failure.
     */
    public static final void copyUriToFile(MainActivity activity, Uri uri) {
        try {
            File filesDir = activity.getFilesDir();
            Intrinsics.checkNotNullExpressionValue(filesDir, "getFilesDir(...)");

            File directory = new File(filesDir, "smart_printer");
            if (!directory.exists()) {
                // The mkdirs result is not checked; if the directory still doesn't exist, the
                // FileOutputStream below throws and the outer catch absorbs it.
                directory.mkdirs();
            }

            // nextInt(1_000_000) gives 0 to 999999. For example, 4217 yields smart_image_4217.jpg.
            // A repeated number reuses an existing name, and FileOutputStream then overwrites that
            // file.
            int randomNum = RandomSourceHolder.IMPLEMENTATION.nextInt(1_000_000);
            String uniqueFileName = "smart_image_" + randomNum + ".jpg";
            File file = new File(directory, uniqueFileName);

            // The path is only tested for null; the bytes are read through the ContentResolver
            // from the full URI.
            String uriPath = uri.getPath();
            if (uriPath == null) return;

            // openInputStream may throw FileNotFoundException, which the outer catch absorbs.
            InputStream inputStream = activity.getContentResolver().openInputStream(uri);
            if (inputStream == null) return;

            try {
                FileOutputStream fos = new FileOutputStream(file);
                try {
                    byte[] buffer = new byte[1024];
                    while (true) {
                        // read blocks until at least one byte arrives and returns -1 at end of
                        // stream, so the loop copies everything in chunks of up to 1024 bytes.
                        int read = inputStream.read(buffer);
                        if (read <= 0) break;
                        fos.write(buffer, 0, read);
                    }
                } catch (Throwable th) {
                    // Closes fos before rethrowing the original error. An exception from close is
                    // added to that error as suppressed rather than replacing it.
                    try {
                        throw th;
                    } finally {
                        CloseableKt.closeFinally(fos, th);
                    }
                }
                CloseableKt.closeFinally(fos, null);
            } finally {
                // The input stream is closed on both success and failure. A close error with no
                // prior cause propagates to the outer catch.
                CloseableKt.closeFinally(inputStream, null);
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Handles the scanner's activity result. Every page of an OK result gets its own coroutine
     * launch and ResultActivity start.
     */
    public final void onScanResult(ActivityResult result) {
        try {
            int resultCode = result.getResultCode();
            Intent intent = result.getData();
            GmsDocumentScanningResult scanResult = intent == null
                    ? null
                    : GmsDocumentScanningResult.fromActivityResultIntent(intent);

            // Cancelled results and intents without the scanning extra
            // are ignored.
            if (resultCode != RESULT_OK || scanResult == null) return;

            List<GmsDocumentScanningResult.Page> items = scanResult.getPages();
            // A null page list returns here; an empty list just skips the loop.
            if (items == null) return;

            for (GmsDocumentScanningResult.Page extractedScanItem : items) {
                String originalPath = extractedScanItem.getImageUri().toString();
                // The path is overwritten for each page. Dispatchers.Main (not immediate) posts
                // each coroutine's start, so when called on the main thread, the coroutines begin
                // after this loop ends, when the path holds the last page's URI.
                ImageUris.path = originalPath;

                BuildersKt.launch(
                        LifecycleOwnerKt.getLifecycleScope(this),
                        Dispatchers.getMain(),
                        CoroutineStart.DEFAULT,
                        new ScanResultCoroutine(this, null)
                );

                // One ResultActivity is started per page with that page's image URI as data. With
                // two pages, two activities open and the second ends up on top.
                startActivity(new Intent(this, ResultActivity.class).setData(extractedScanItem.getImageUri()));
            }
        } catch (Exception e) {
            // An exception partway through stops the remaining pages.
            e.printStackTrace();
        }
    }

    public final void startScan() {
        try {
            // The options request JPEG output only, allow importing from the gallery and use the
            // full scanner mode.
            GmsDocumentScannerOptions.Builder builder = new GmsDocumentScannerOptions.Builder();
            builder.setResultFormats(GmsDocumentScannerOptions.RESULT_FORMAT_JPEG);
            builder.setGalleryImportAllowed(true);
            builder.setScannerMode(GmsDocumentScannerOptions.SCANNER_MODE_FULL);
            GmsDocumentScannerOptions options = builder.build();

            GmsDocumentScanner scanner = GmsDocumentScanning.getClient(options);
            // getStartScanIntent returns a Task whose success value the listener below receives.
            Task task = scanner.getStartScanIntent(this);

            // TaskExecutors.MAIN_THREAD runs the success handler on the main thread.
            task.addOnSuccessListener(
                    TaskExecutors.MAIN_THREAD,
                    new FunctionConsumer(
                            new UpdateFlowHandler(this, 3),
                            2
                    )
            );
            // With no executor argument, this failure listener also runs on the main thread.
            task.addOnFailureListener(new ScannerFailureListener(2));

        } catch (Exception e) {
            e.getStackTrace();
        }
    }

    /**
     * Builds the view binding by hand, then sets up updates, the ad, navigation, launchers,
     * restored state and listeners, in that order.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        ConstraintLayout root = (ConstraintLayout) getLayoutInflater()
                .inflate(R.layout.activity_main, null, false);

        // Each required view is looked up and checked. A missing one throws NullPointerException
        // with its resource name, such as "Missing required view with ID:
        // <package>:id/native_ad_frame".
        FrameLayout nativeFrame = ViewBindings.findChildViewById(root, R.id.native_ad_frame);
        if (nativeFrame == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    root.getResources().getResourceName(R.id.native_ad_frame));
        }

        BottomNavigationView navigationView = ViewBindings.findChildViewById(root, R.id.bottom_navigation);
        if (navigationView == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    root.getResources().getResourceName(R.id.bottom_navigation));
        }

        LottieAnimationView premiumAnimation = ViewBindings.findChildViewById(root, R.id.premium_animation);
        if (premiumAnimation == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    root.getResources().getResourceName(R.id.premium_animation));
        }

        TextView scanButton = ViewBindings.findChildViewById(root, R.id.scan_document_button);
        if (scanButton == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    root.getResources().getResourceName(R.id.scan_document_button));
        }

        ConstraintLayout containerNative = ViewBindings.findChildViewById(root, R.id.native_container);
        if (containerNative == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    root.getResources().getResourceName(R.id.native_container));
        }

        // Later code uses firstView as the ad frame whose visibility it toggles. It casts
        // secondView to BottomNavigationView and thirdView to LottieAnimationView.
        binding = new NavCardBinding(root, nativeFrame, navigationView, premiumAnimation, scanButton);
        // Setting the content here lets the lookup of nav_host_fragment further down find it in
        // the activity's view tree.
        setContentView(root);

        NavCardBinding b = binding;
        Intrinsics.checkNotNull(b);
        View nativeFrameView = b.firstView;
        Intrinsics.checkNotNullExpressionValue(nativeFrameView, "nativeFrameId");

        // PreferencesProvider must return non-null, or checkNotNull throws. The values themselves
        // are read from the static AppPreferences.preferences, which must also be non-null.
        AppPreferences prefHelper = PreferencesProvider.get(this);
        Intrinsics.checkNotNull(prefHelper);
        myPrefHelper = prefHelper;

        SharedPreferences preferences = AppPreferences.preferences;
        Intrinsics.checkNotNull(preferences);

        if (preferences.getBoolean("inAppUpdate", false)) {
            Context appContext = getApplicationContext();
            // Falls back to the activity itself when no application context is returned.
            if (appContext == null) appContext = this;
            AppUpdateManager appUpdateManager = AppUpdateManagerFactory.create(appContext);
            Intrinsics.checkNotNullExpressionValue(appUpdateManager, "create(...)");

            this.appUpdateManager = appUpdateManager;

            // registerForActivityResult throws once the activity is STARTED, which is why the
            // registration happens in onCreate.
            this.updateLauncher = registerForActivityResult(
                    new ActivityResultContracts.StartIntentSenderForResult(),
                    new UpdateResultListener(this, 0)
            );

            // The update info is queried once here, and onResume queries it again with a different
            // handler mode.
            Task task = this.appUpdateManager.getAppUpdateInfo();
            Intrinsics.checkNotNullExpressionValue(task, "getAppUpdateInfo(...)");

            task.addOnSuccessListener(
                    TaskExecutors.MAIN_THREAD,
                    new FunctionConsumer(new UpdateFlowHandler(this, 0), 1)
            );
        }

        // myPrefHelper was assigned above, so this throw is not reached in onCreate. The throw
        // null only ends the branch for the compiler.
        if (myPrefHelper == null) {
            Intrinsics.throwUninitializedPropertyAccessException("myPrefHelper");
            throw null;
        }

        SharedPreferences prefs = AppPreferences.preferences;
        Intrinsics.checkNotNull(prefs);

        // The ad frame is hidden when isNativeShowAd is false (default true) or networkConnected
        // is anything but TRUE, including null.
        if (!prefs.getBoolean("isNativeShowAd", true)
                || !Intrinsics.areEqual(AppUtilsKt.networkConnected.getValue(), Boolean.TRUE)) {
            nativeFrameView.setVisibility(View.GONE);
        } else {
            nativeFrameView.setVisibility(View.VISIBLE);

            // The singleton is created once with adCounter at 1 and reused by later onCreate
            // calls.
            if (InterstitialAdManager.instance == null) {
                InterstitialAdManager newManager = new InterstitialAdManager();
                newManager.adCounter = 1;
                InterstitialAdManager.instance = newManager;
            }

            InterstitialAdManager manager = InterstitialAdManager.instance;
            if (manager != null) {
                Intrinsics.checkNotNull(PreferencesProvider.get(this));

                // Premium users get no ad load here. The frame shown above is hidden again by the
                // isPremium check after this block.
                if (!AppPreferences.isPremium()) {
                    AppPreferences prf = PreferencesProvider.get(this);
                    Intrinsics.checkNotNull(prf);

                    SharedPreferences prefs2 = AppPreferences.preferences;
                    Intrinsics.checkNotNull(prefs2);

                    if (prefs2.getBoolean("isNativeShowAd", true)) {
                        String adUnitId = this.getString(R.string.native_ad_unit_id);

                        AdClientFactory adClient = AdsInitializer.instance.factory;
                        Ia options = new Ia();

                        NativeAdLoader nativeAdLoader =
                                (NativeAdLoader) new AdLoaderBuilder(adClient, this, adUnitId, options)
                                        .create(this, false);

                        try {
                            // Each builder step has its own try, so a RemoteException while adding
                            // a listener is only logged and the build still runs.
                            nativeAdLoader.addNativeAdListener(
                                    new l9(
                                            new NativeAdBinder(this, manager, nativeFrameView, 1),
                                            1
                                    )
                            );
                        } catch (RemoteException e) {
                            AdLogger.warn("Failed to add google native ad listener", e);
                        }

                        try {
                            nativeAdLoader.setAdListener(
                                    new AdListenerAdapter(new NoOpAdLoadCallback())
                            );
                        } catch (RemoteException e) {
                            AdLogger.warn("Failed to set AdListener.", e);
                        }

                        AdLoader adLoader;
                        try {
                            adLoader = new AdLoader(
                                    this,
                                    nativeAdLoader.build()
                            );
                        } catch (RemoteException e) {
                            // If building fails, the AdLoader wraps a FallbackAdLoader around an
                            // EmptyAdLoader, so the request code below still has a loader to call.
                            AdLogger.error("Failed to build AdLoader.", e);
                            adLoader = new AdLoader(this, new FallbackAdLoader(new EmptyAdLoader()));
                        }

                        AdRequestBuilder builder = new AdRequestBuilder();
                        builder.testDevices.add("TEST_DEVICE_ID_PLACEHOLDER");
                        // The config is built after the test device entry is added, so that entry
                        // is part of the request.
                        AdRequestConfig request = new AdRequestConfig(builder);

                        Context adContext = adLoader.context;
                        D7_2.a(adContext);

                        // The load moves to AdExecutors.background only when both values are true;
                        // otherwise loadAd runs on the current thread. Unboxing throws
                        // NullPointerException if either value is null.
                        boolean useBackground = (Boolean) a8_2.c.q()
                                && (Boolean) AdsSettings.instance.flags.get(D7_2.za);

                        if (useBackground) {
                            AdExecutors.background
                                    .execute(new No(adLoader, 21, request));
                        } else {
                            try {
                                adLoader.loader.loadAd(
                                        AdRequestFactory.createAdRequest(adContext, request)
                                );
                            } catch (RemoteException e) {
                                AdLogger.error("Failed to load ad.", e);
                            }
                        }

                    } else {
                        Log.d("ADMOB", "Native Ad set false from FB");
                    }

                } else {
                    // This branch is reached by premium users but logs the same text as the
                    // disabled-preference branch.
                    Log.d("ADMOB", "Native Ad set false from FB");
                }
            }
        }

        if (myPrefHelper == null) {
            Intrinsics.throwUninitializedPropertyAccessException("myPrefHelper");
            throw null;
        }

        // For premium users, this hides both the ad frame and the premium animation, whatever the
        // ad block above set.
        if (AppPreferences.isPremium()) {
            nativeFrameView.setVisibility(View.GONE);
            LottieAnimationView premium = (LottieAnimationView) binding.thirdView;
            premium.setVisibility(View.GONE);
        }

        ((LottieAnimationView) binding.thirdView)
                .setOnClickListener(new ButtonClickListener(this, 0));

        bottomNavigation = (BottomNavigationView) binding.secondView;

        View navHostFragment;
        // On API 28 and above, requireViewById throws when the ID is missing. The older branch
        // throws an IllegalArgumentException with the same message itself.
        if (Build.VERSION.SDK_INT >= 28) {
            navHostFragment = ActivityCompat.requireViewById(this, R.id.nav_host_fragment);
        } else {
            navHostFragment = this.findViewById(R.id.nav_host_fragment);
            if (navHostFragment == null)
                throw new IllegalArgumentException("ID does not reference a View inside this Activity");
        }

        Intrinsics.checkNotNullExpressionValue(navHostFragment, "requireViewById<View>(activity, viewId)");

        // Walk up from the host view and take the first NavController found on the way.
        Sequence parents = SequenceUtilsKt.generateSequence(navHostFragment, ViewFunctions.PARENT);
        TransformingSequence controllers = new TransformingSequence(2, parents, ViewFunctions.NAV_CONTROLLER);
        TransformingSequence nonNullControllers = new TransformingSequence(controllers);
        FilteringIterator iterator = new FilteringIterator(nonNullControllers);
        Object controller = !iterator.hasNext() ? null : iterator.next();

        NavController navController;
        // If no view from the host up to the root carries a controller, the activity fails with
        // IllegalStateException, naming itself and the numeric ID.
        if (controller == null) {
            throw new IllegalStateException(
                    "Activity " + this + " does not have a NavController set on " + R.id.nav_host_fragment
            );
        }

        navController = (NavController) controller;

        if (bottomNavigation != null) {
            bottomNavigation.setOnItemSelectedListener(
                    new ItemSelectedListener(navController, 28)
            );

            // The listener holds the view only weakly, so the NavController's listener list does
            // not keep it from being collected.
            WeakReference reference = new WeakReference<>(bottomNavigation);

            navController.addOnDestinationChangedListener(
                    new NavigationUiListener(reference, navController)
            );
        }

        // Registered unconditionally, unlike updateLauncher, and in onCreate for the same STARTED
        // rule.
        scanLauncher = registerForActivityResult(
                new ActivityResultContracts.StartIntentSenderForResult(),
                new UpdateResultListener(this, 1)
        );

        // onRestoreInstanceState reads the same three keys from the same Bundle after onStart, so
        // on recreation these statics are set twice with identical values.
        if (bundle != null) {
            try {
                DocumentUtils.printerConnected = bundle.getBoolean("IS_PRINTER_CONNECTED", false);
                // setValue is allowed because onCreate runs on the main thread; a missing key
                // gives false.
                DocumentUtils.networkAvailable.setValue(bundle.getBoolean("WIFI_AVAILABLE", false));

                // Bundle.getString returns the "" default both for a missing key and for a stored
                // null.
                String printerName = bundle.getString("CONNECTED_PRINTER_NAME", "");
                Intrinsics.checkNotNullExpressionValue(printerName, "getString(...)");
                DocumentUtils.printerName = printerName;
            } catch (Exception ignored) {}
        }

        // This registration against this activity is paired with notificationPermissionRequest.removeObservers(this) in
        // onDestroy.
        AppUtilsKt.notificationPermissionRequest.observe(
                this,
                new FunctionObserver(6, new UpdateFlowHandler(this, 1))
        );

        binding.titleText.setOnClickListener(new ButtonClickListener(this, 1));

        // Tying the callback to this activity keeps it active only while the activity is started,
        // and it is removed when the activity is destroyed.
        getOnBackPressedDispatcher().addCallback(this, new ActionDispatcher(this, 3));

        // Added even when bottomNavigation is null, unlike the NavigationUiListener above.
        navController.addOnDestinationChangedListener(
                new NavigationVisibilityListener(this)
        );
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // A null token removes every pending callback and message, so nothing posted on either
        // handler runs after destruction.
        delayHandler.removeCallbacksAndMessages(null);
        mainHandler.removeCallbacksAndMessages(null);

        MutableLiveData notificationPermissionRequest = AppUtilsKt.notificationPermissionRequest;
        notificationPermissionRequest.removeObservers(this);
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        Intrinsics.checkNotNullParameter(grantResults, "grantResults");

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only request 104 is handled. An empty result array, which a cancelled request delivers,
        // and a granted first permission return here. For example, grantResults =
        // [PERMISSION_DENIED] continues below.
        if (requestCode != 104
                || grantResults.length == 0
                || grantResults[0] == PackageManager.PERMISSION_GRANTED)
            return;

        // The toast is shown once per denial only while showNotificationDeniedToast is still true. The flag is
        // cleared on every denial.
        if (AppUtilsKt.showNotificationDeniedToast) {
            String message = this.getString(R.string.notification_permission_denied);
            Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
            AppUtilsKt.showToast(this, message);
        }

        AppUtilsKt.showNotificationDeniedToast = false;
    }

    @Override
    public final void onRestoreInstanceState(Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(savedInstanceState, "savedInstanceState");
        super.onRestoreInstanceState(savedInstanceState);

        // These reads mirror the keys written in onSaveInstanceState. Missing values default to
        // false, false and "", and any exception leaves the statics partly updated.
        try {
            DocumentUtils.printerConnected = savedInstanceState.getBoolean("IS_PRINTER_CONNECTED", false);
            DocumentUtils.networkAvailable.setValue(savedInstanceState.getBoolean("WIFI_AVAILABLE", false));

            String printerName = savedInstanceState.getString("CONNECTED_PRINTER_NAME", "");
            Intrinsics.checkNotNullExpressionValue(printerName, "getString(...)");

            DocumentUtils.printerName = printerName;
        } catch (Exception ignored) {}

    }

    @Override
    public final void onResume() {
        super.onResume();

        // throwUninitializedPropertyAccessException always throws, so the return is never reached.
        // The check fails only if onCreate didn't set myPrefHelper.
        if (myPrefHelper == null) {
            Intrinsics.throwUninitializedPropertyAccessException("myPrefHelper");
            return;
        }

        SharedPreferences preferences = AppPreferences.preferences;
        Intrinsics.checkNotNull(preferences);

        // The update info is re-queried on every resume while the preference is on.
        if (preferences.getBoolean("inAppUpdate", false)) {

            AppUpdateManager appUpdateManager = this.appUpdateManager;
            // appUpdateManager exists only if inAppUpdate was true during onCreate. If the
            // preference became true afterwards, this throws instead.
            if (appUpdateManager == null) {
                Intrinsics.throwUninitializedPropertyAccessException("appUpdateManager");
                return;
            }

            Task appUpdateInfoTask = appUpdateManager.getAppUpdateInfo();

            Executor executor = TaskExecutors.MAIN_THREAD;

            appUpdateInfoTask.addOnSuccessListener(
                    executor,
                    new FunctionConsumer(
                            new UpdateFlowHandler(this, 2),
                            0
                    )
            );
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        Intrinsics.checkNotNullParameter(outState, "outState");
        super.onSaveInstanceState(outState);

        // Keys are written in order: printer flag, printer name, then WIFI_AVAILABLE. An exception
        // skips the remaining writes, and restore then uses its defaults for them.
        try {
            outState.putBoolean("IS_PRINTER_CONNECTED", DocumentUtils.printerConnected);

            String printerName = DocumentUtils.printerName;
            String key = "CONNECTED_PRINTER_NAME";

            // putString accepts null, and a stored null restores as the "" default.
            outState.putString(key, printerName);

            Boolean isWifiEnabled = (Boolean) DocumentUtils.networkAvailable.getValue();

            key = "WIFI_AVAILABLE";

            // WIFI_AVAILABLE is written only when networkAvailable holds a value. Otherwise restore
            // reads false.
            if (isWifiEnabled != null) {
                outState.putBoolean(key, isWifiEnabled);
            }
        } catch (Exception ex) {
        }
    }
}
