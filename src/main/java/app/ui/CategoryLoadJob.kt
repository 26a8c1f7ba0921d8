/*
 * Builds one CategoryModel per subfolder of the categories assets, pairing each folder name with
 * its file names, then fills the list on the main dispatcher. As a suspend function type, it can
 * be passed straight to a coroutine builder.
 */
package app.ui

import androidx.recyclerview.widget.RecyclerView
import com.lordevo.smart.printer.mobile.printshare.scanner.activities.printables.PrintablesActivity
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Reads the asset folders under "categories" and hands them to the list on the main thread.
internal class CategoryLoadJob(private val activity: PrintablesActivity, private val recyclerView: RecyclerView) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        val list = ArrayList<CategoryModel>()
        // If the root listing fails, the list stays empty but populateCategories still runs.
        val assets = try { activity.assets.list("categories") } catch (e: IOException) { e.printStackTrace(); null }
        if (assets != null) {
            try {
                // An IOException in any folder ends the loop, keeping only the categories added
                // before it.
                for (name in assets) {
                    val models = activity.assets.list("categories/" + name) ?: emptyArray<String>()
                    list.add(CategoryModel(name, models.toList()))
                }
            } catch (e: IOException) { e.printStackTrace() }
        }
        withContext(Dispatchers.Main) { populateCategories(recyclerView, list, activity) }
    }
}
