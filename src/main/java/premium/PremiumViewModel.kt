/*
 * Reads the stored premium flag afresh on every isPremium call and opens PremiumActivity to get
 * access. requestAccess does not wait for a result, so a purchase shows up only when the flag is
 * read again.
 */
package premium

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.ViewModel
import com.lordevo.smart.printer.mobile.printshare.scanner.billing.PremiumActivity
import prefs.AppPreferences

/** Premium gate of the photo screens: the stored purchase flag, and the premium screen to get access. */
class PremiumViewModel : ViewModel() {
    fun isPremium(): Boolean = AppPreferences.isPremium()

    fun requestAccess(activity: Activity) {
        activity.startActivity(Intent(activity, PremiumActivity::class.java))
    }
}
