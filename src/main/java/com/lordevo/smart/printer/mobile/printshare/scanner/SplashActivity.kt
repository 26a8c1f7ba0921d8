/*
 * Runs a splash screen that sets up shared preferences, the interstitial ad manager, remote config
 * and billing in setupViews, then waits for a tap or a timer before starting ad initialization.
 * onResume shows the progress bar and starts a coroutine that calls initGdprConsent after
 * splashDelayMillis. Tapping the message text calls it sooner. initGdprConsent cancels the timer
 * and runs its body at most once, through initStarted. It gives the InterstitialAdManager
 * singleton a listener that, when fired, swaps the progress bar back for the message text.
 */
package com.lordevo.smart.printer.mobile.printshare.scanner

import com.google.android.gms.ads.AdLoader

import android.content.IntentFilter
import android.hardware.usb.UsbManager
import android.os.Build
import android.util.Log
import android.view.View
import android.view.WindowManager

import androidx.lifecycle.lifecycleScope

import app.help.ClickHandler
import app.printing.BaseLocalizedActivity
import app.session2.SessionCallbacks

import app.lists.LazyLists
import billing.BillingManager

import com.google.android.gms.ads.MobileAds
import com.google.android.ump.ConsentInformation
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings

import app.binding.ProgressRowBinding

import interstitial.InterstitialAdManager
import interstitial.ActivityInitListener

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import prefs.AppPreferences

import usb.UsbReceiver

import java.util.concurrent.atomic.AtomicBoolean

class SplashActivity : BaseLocalizedActivity<ProgressRowBinding>(ProgressRowBinding::inflate) {

    override fun setupViews() {
        // If creating the preferences fails, prefsManager is left null and the splash goes on.
        try {
            // Create the shared preferences singleton on first use
            if (AppPreferences.instance == null || AppPreferences.preferences == null) {
                val newInstance = AppPreferences(17)
                // An existing preferences object is kept; only a missing one is loaded from the
                // app's private preference file.
                if (AppPreferences.preferences == null) {
                    AppPreferences.preferences = getSharedPreferences(getString(R.string.app_preference_name), MODE_PRIVATE)
                }
                AppPreferences.instance = newInstance
            }
            prefsManager = AppPreferences.instance
        } catch (e: Exception) {
        }
        if (InterstitialAdManager.instance == null) {
            val manager = InterstitialAdManager()
            manager.status = 1
            InterstitialAdManager.instance = manager
        }
        // Whether new or reused, the ad manager is reset to zero attempts and status 1, so each
        // splash starts from the same state.
        val adManager = InterstitialAdManager.instance
        if (adManager != null) {
            adManager.attempts = 0
            adManager.status = 1
        }
        initRemoteConfig()
        val billingManager = BillingManager(this)
        // Subscription ids, in-app product ids, log switch and listener of the billing helper
        LazyLists.fixedList.value.addAll(arrayListOf("ads_free_monthly"))
        LazyLists.singleLists.value.addAll(arrayListOf("printer_lifetime"))
        LazyLists.enabled = false
        LazyLists.sourceFactory = SessionCallbacks(this)
        billingHelper = billingManager
        // initialize is called only after the id lists, the log switch and the listener have been
        // filled in.
        billingManager.initialize()
        this.setupClickListeners()
    }

    private fun setupClickListeners() {
        // A tap skips the rest of the timer and starts consent at once. The listener set later in
        // initGdprConsent replaces this one.
        binding?.messageText?.setOnClickListener {
            val b = (binding as? ProgressRowBinding)
            b?.progressBar?.visibility = View.VISIBLE
            b?.messageText?.visibility = View.GONE
            initGdprConsent()
        }
    }

    override fun setupData() {
        finish()
    }

    @JvmField
    var prefsManager: AppPreferences? = null
    // Read by the billing listener (SessionCallbacks) from Java.
    @JvmField
    var billingHelper: BillingManager? = null
    @JvmField
    var consentInformation: ConsentInformation? = null
    var coroutineJob: Job? = null
    var adLoader: AdLoader? = null
    /**
     * Splash timeout in milliseconds. Without a tap, initGdprConsent runs 12 s after each resume.
     */
    @JvmField
    var splashDelayMillis = 12000L
    val usbReceiver = lazy { UsbReceiver() }
    @JvmField
    val gdprTag = "GDRP_TAG"
    /**
     * Set by the first initGdprConsent call that passes the guard.
     */
    val initStarted = AtomicBoolean(false)

    private fun initRemoteConfig() {
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        val configSettings = FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(0L)
            .build()
        remoteConfig.setConfigSettingsAsync(configSettings)
        val startTime = System.currentTimeMillis()
        // The listener is tied to this activity. Only a successful fetch logs, for example "8
        // values in 350 ms".
        remoteConfig.fetchAndActivate().addOnCompleteListener(this) { task ->
            if (task.isSuccessful) {
                Log.d(
                    gdprTag,
                    "Remote config activated: ${remoteConfig.all.size} values in ${System.currentTimeMillis() - startTime} ms"
                )
            }
        }
    }

    fun initGdprConsent() {
        // Stop the pending splash timer before starting consent and ad initialization
        if (coroutineJob?.isActive == true) {
            coroutineJob?.cancel(null)
            Log.d("intiGDPR", "InterstitialManager: $coroutineJob")
        }
        // getAndSet checks and sets in one step, so only the first caller passes. The timer cancel
        // above still runs for every call.
        if (initStarted.getAndSet(true)) return
        Log.d("TAG", "InterstitialManager: intiGDPR")

        if (InterstitialAdManager.instance == null) {
            val manager = InterstitialAdManager()
            manager.status = 1
            InterstitialAdManager.instance = manager
        }
        val adManager = InterstitialAdManager.instance
        if (adManager != null) {
            adManager.listener = {
                Log.d(gdprTag, "canRequestAds")
                // The ad is ready (or failed): the user can go on from the splash.
                binding?.progressBar?.visibility = View.GONE
                binding?.messageText?.visibility = View.VISIBLE
                binding?.messageText?.setOnClickListener(ClickHandler(this, 12))
            }
            val listener = ActivityInitListener(adManager, this)
            // The ad manager listener is set before MobileAds.initialize is called, so it is
            // already in place when ActivityInitListener runs.
            MobileAds.initialize(this, listener)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterReceiver(usbReceiver.value)
        // With binding cleared, the null-safe view calls in later callbacks do nothing.
        binding = null
    }

    override fun onResume() {
        super.onResume()

        binding?.progressBar?.visibility = View.VISIBLE
        binding?.messageText?.visibility = View.GONE

        // Each resume starts a new timer; initGdprConsent cancels it if consent starts first.
        coroutineJob = lifecycleScope.launch {
            delay(splashDelayMillis)
            initGdprConsent()
        }

        // Registered on the first resume only, when the receiver is made.
        if (!usbReceiver.isInitialized()) {
            val filter = IntentFilter()
            filter.addAction(UsbManager.ACTION_USB_DEVICE_DETACHED)
            filter.addAction(UsbManager.ACTION_USB_DEVICE_ATTACHED)
            registerReceiver(usbReceiver.value, filter)
        }
        // On Android P and later the window may draw into the short-edge display cutout. Any
        // failure here is ignored.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            try {
                val layoutParams = window.attributes
                layoutParams.layoutInDisplayCutoutMode =
                    WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            } catch (e: Exception) {
            }
        }
    }

    companion object {
        const val initialValue = 0
    }
}
