package app.lambdas

import prefs.AppPreferences
import app.media.AppUtilsKt
import app.pageviewer.PageAdapter
import app.pdf.render.PdfPageRenderer
import app.printing.BaseLocalizedActivity
import app.printing.ServiceViewModelFactory
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.navigation.fragment.NavHostFragment
import com.google.android.gms.internal.measurement.BoundsHolder
import com.lordevo.smart.printer.mobile.printshare.scanner.MainActivity
import com.lordevo.smart.printer.mobile.printshare.scanner.R
import com.lordevo.smart.printer.mobile.printshare.scanner.SplashActivity
import com.lordevo.smart.printer.mobile.printshare.scanner.activities.ResultActivity
import com.lordevo.smart.printer.mobile.printshare.scanner.activities.WebpageActivity
import com.lordevo.smart.printer.mobile.printshare.scanner.activities.label.LabelViewActivity
import com.lordevo.smart.printer.mobile.printshare.scanner.activities.label.LabelsSelectorActivity
import com.lordevo.smart.printer.mobile.printshare.scanner.activities.photos.PhotoViewerActivity
import com.lordevo.smart.printer.mobile.printshare.scanner.activities.printerDiscovery.PrinterDiscoveryActivity
import com.lordevo.smart.printer.mobile.printshare.scanner.billing.PremiumActivity
import com.lordevo.smart.printer.mobile.printshare.scanner.onboarding.OnboardingActivity
import app.state.ServiceViewModel
import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.internal.Lambda
import kotlin.reflect.KClass
import java.io.File
import android.app.Application
import android.content.Intent
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup

/**
 * The behaviour depends on caseId, and arg is cast to the type that case expects. A mismatched
 * pair throws ClassCastException; any unknown caseId falls into the last branch.
 */
class DispatchLambda(val arg: Any?, val caseId: Int) : Lambda<Any?>(0), () -> Any? {
    override fun invoke(): Any? = when (caseId) {
        0 -> arg
        1 -> listOf((arg as BoundsHolder).bounds as Rect)
        3 -> {
            val activity = arg as LabelViewActivity
            // Print errors are caught and shown as a toast. When settingsEvents is false, printing
            // is skipped and printer discovery opens instead.
            if (AppUtilsKt.settingsEvents.value == true) {
                try {
                    LabelViewActivity.printLabels(activity)
                } catch (ex: Exception) {
                    ex.printStackTrace()
                    AppUtilsKt.showToast(activity, activity.getString(R.string.something_went_wrong))
                }
            } else {
                activity.startActivity(
                    Intent(
                        activity,
                        PrinterDiscoveryActivity::class.java
                    )
                )
            }
            Unit
        }

        4 -> {
            val activity = arg as LabelsSelectorActivity
            try {
                // Three or fewer attempts gives attempts*2+2, so 3 gives 8. Above three it gives
                // attempts*3+3, so 4 gives 15. If the call throws, it is retried once with 2.
                activity.openPhotos(
                    if (activity.pendingPermissionAttempts <= 3) activity.pendingPermissionAttempts * 2 + 2
                    else activity.pendingPermissionAttempts * 3 + 3
                )
            } catch (_: Exception) {
                activity.openPhotos(2)
            }
            Unit
        }

        5 -> (arg as ViewGroup).context
        10 -> (arg as PhotoViewerActivity).startActivity(
            Intent(
                arg,
                PrinterDiscoveryActivity::class.java
            )
        )

        12 -> ViewTreeLifecycleOwner.get(arg as View)
        13 -> {
            val activity = arg as OnboardingActivity
            // fails while the lateinit helper has not been set up yet
            activity.prefHelper
            // Throws NullPointerException if AppPreferences has not been initialised.
            AppPreferences.sharedPreferences!!.edit()
                .putBoolean("isFirstTimeOpen", false).apply()
            activity.startActivity(
                Intent(
                    activity,
                    PremiumActivity::class.java
                ).putExtra("fromAct", "splashAct")
            )
            // The onboarding flag is cleared before leaving, so the next launch skips onboarding.
            activity.finish()
        }

        16 -> (arg as Array<Any?>).iterator()
        17 -> (arg as MainActivity).startScan()
        18 -> {
            val activity = arg as SplashActivity
            // Only a first launch with prefsManager present goes to onboarding. Every other case
            // opens PremiumActivity and finishes the splash screen.
            if (activity.prefsManager != null) {

                val isFirstTime: Boolean = AppPreferences.sharedPreferences!!.getBoolean("isFirstTimeOpen", true)
                if (isFirstTime) {
                    activity.startActivity(
                        Intent(
                            activity,
                            OnboardingActivity::class.java
                        ).putExtra("fromAct", "splashAct")
                    )
                    activity.finish()
                } else {
                    activity.startActivity(
                        Intent(
                            activity,
                            PremiumActivity::class.java
                        ).putExtra("fromAct", "splashAct")
                    )
                    activity.finish()
                }
            } else {
                activity.startActivity(
                    Intent(
                        activity,
                        PremiumActivity::class.java
                    ).putExtra("fromAct", "splashAct")
                )
                activity.finish()
            }
        }

        19 -> {
            val owner = arg as BaseLocalizedActivity
            val factory = ServiceViewModelFactory(owner)
            val provider = ViewModelProvider(owner.viewModelStore, factory)
            val modelClass = ServiceViewModel::class
            // The key is built from the canonical name, so local or anonymous classes are rejected
            // before any lookup.
            val canonicalName = modelClass.java.canonicalName
                ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
            provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:$canonicalName", modelClass.java)
        }

        20 -> (arg as ResultActivity).startActivity(
            Intent(
                arg,
                PrinterDiscoveryActivity::class.java
            )
        )

        21 -> (arg as WebpageActivity).startActivity(
            Intent(
                arg,
                PrinterDiscoveryActivity::class.java
            )
        )

        else -> throw IllegalArgumentException("Unknown caseId: $caseId")
    }
}
