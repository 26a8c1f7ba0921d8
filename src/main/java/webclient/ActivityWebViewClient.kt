package webclient

import android.graphics.Bitmap
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import app.binding.WebpageBinding
import com.lordevo.smart.printer.mobile.printshare.scanner.activities.WebpageActivity

/**
 * WebView client by case: both keep navigation inside the WebView; 4 (web page screen) also shows
 * its loader while a page loads, 1 (label sheet) does nothing more.
 */
class ActivityWebViewClient(private val activity: Any, private val caseId: Int) : WebViewClient() {
    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean = false

    override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
        if (caseId == 4) loader()?.visibility = View.VISIBLE
    }

    override fun onPageFinished(view: WebView, url: String?) {
        if (caseId == 4) loader()?.visibility = View.GONE
    }

    private fun loader() = ((activity as WebpageActivity).binding as? WebpageBinding)?.loader
}
