/*
 * An item callback for lists of files; both checks use File.equals, which compares the path names,
 * and kind is never read.
 */
package app.pageviewer

import androidx.recyclerview.widget.DiffUtil
import java.io.File

/** Item comparison for the page lists; kind 0 compares files by path. */
class DiffCallback(private val kind: Int) : DiffUtil.ItemCallback<File?>() {
    override fun areItemsTheSame(oldItem: File, newItem: File): Boolean = oldItem == newItem

    override fun areContentsTheSame(oldItem: File, newItem: File): Boolean = oldItem == newItem
}
