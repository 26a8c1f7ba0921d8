/*
 * Flattens the categories into one row list, with titles and files interleaved, and binds every
 * row to a bare TextView made in code. Titles get larger text and no click handler. File rows
 * carry a listener over their asset path, and onAssetClick forwards that path to DispatchFunction
 * 11. For one category "a" with files x and y, the rows are ("a", null), ("x", "categories/a/x")
 * and ("y", "categories/a/y").
 */
package app.ui

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.lambdas.DispatchFunction
import com.lordevo.smart.printer.mobile.printshare.scanner.activities.printables.PrintablesActivity

/** Lists the printables: each category's name, then its files; a tapped file opens on the result screen. */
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
        // This is set on every bind, and a title row passes null, which removes any listener a
        // recycled file row may still carry.
        view.setOnClickListener(path?.let { DispatchClickListener(this, 0, it) })
    }

    override fun getItemCount() = rows.size

    /** A tapped printable: after the interstitial (DispatchFunction 11) it opens on the result screen. */
    fun onAssetClick(path: String) {
        DispatchFunction(activity, 11).invoke(path)
    }
}

/** Shows the loaded categories in the printables list. */
fun populateCategories(recyclerView: RecyclerView, categories: ArrayList<CategoryModel>, activity: PrintablesActivity) {
    recyclerView.adapter = PrintablesAdapter(activity, categories)
}
