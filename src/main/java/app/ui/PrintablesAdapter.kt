package app.ui

import android.graphics.BitmapFactory
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.print.PrintHelper
import androidx.recyclerview.widget.RecyclerView
import com.lordevo.smart.printer.mobile.printshare.scanner.R
import com.lordevo.smart.printer.mobile.printshare.scanner.activities.printables.PrintablesActivity
import java.io.IOException

/** Lists the printables: each category's name, then its files; a tapped file is printed. */
class PrintablesAdapter(private val activity: PrintablesActivity, categories: List<CategoryModel>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    // A row is a category title (path null) or one of its files (path set).
    private val rows = categories.flatMap { c -> listOf(c.name to null) + c.files.map { it to "categories/${c.name}/$it" } }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        object : RecyclerView.ViewHolder(TextView(parent.context).apply { setPadding(32, 24, 32, 24) }) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val (label, path) = rows[position]
        val view = holder.itemView as TextView
        view.text = label
        view.textSize = if (path == null) 20f else 16f
        view.setOnClickListener(path?.let { DispatchClickListener(this, 0, it) })
    }

    override fun getItemCount() = rows.size

    /** Prints the image asset at path through the Android print framework. */
    fun onAssetClick(path: String) {
        val bitmap = try {
            activity.assets.open(path).use { BitmapFactory.decodeStream(it) }
        } catch (e: IOException) {
            null
        }
        if (bitmap == null) {
            Toast.makeText(activity, R.string.could_not_find_the_document_to_print, Toast.LENGTH_SHORT).show()
            return
        }
        PrintHelper(activity).apply { scaleMode = PrintHelper.SCALE_MODE_FIT }.printBitmap(path.substringAfterLast('/'), bitmap)
    }
}

/** Shows the loaded categories in the printables list. */
fun populateCategories(recyclerView: RecyclerView, categories: ArrayList<CategoryModel>, activity: PrintablesActivity) {
    recyclerView.adapter = PrintablesAdapter(activity, categories)
}
