/*
 * A RecyclerView holder whose item view is the page image. It carries a coroutine scope and a job
 * slot, and renderPage just suspends on the render function it was given.
 */
package app.pageviewer

import android.graphics.Bitmap
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/** Holds one page view, the scope its render job runs in, and that job. */
class ViewHolder(
    val imageView: AppCompatImageView,
    val scope: CoroutineScope,
    private val render: suspend (Int) -> Result<Bitmap>,
) : RecyclerView.ViewHolder(imageView) {
    var job: Job? = null

    suspend fun renderPage(page: Int): Result<Bitmap> = render(page)
}
