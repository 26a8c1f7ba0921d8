/*
 * Routes one click to one of five actions chosen by kind: 0 opens an asset, 1 and 2 forward album
 * or image taps from MediaAdapter, 3 closes the app, and any other value removes a view from a
 * CanvasEditor. Both tap kinds share the adapter's lastClickTime, so a tap on an album and one on
 * an image throttle each other when they use the same adapter.
 */
package app.ui

import android.app.AlertDialog
import android.view.View
import app.adapter.CardClickHolder
import app.adapter.CardItemHolder
import app.adapter.MediaAdapter
import app.gallery.model.AlbumModel
import app.gallery.model.ImageModel
import app.state.AppState
import com.lordevo.smart.printer.mobile.printshare.scanner.MainActivity
import editor.ui.CanvasEditor
import kotlin.system.exitProcess

// Click handler shared by several views; kind selects the action, target and payload its inputs.
internal class DispatchClickListener(private val target: Any, private val kind: Int, private val payload: Any)
    : View.OnClickListener {
    override fun onClick(view: View) {
        // target and payload must have the types each branch casts them to, or the click throws
        // ClassCastException.
        when (kind) {
            0 -> (target as PrintablesAdapter).onAssetClick(payload as String)
            1 -> {
                val adapter = target as MediaAdapter
                val holder = payload as CardItemHolder
                val now = System.currentTimeMillis()
                // Ignore clicks that come faster than the adapter's click interval
                if (now - adapter.lastClickTime >= adapter.clickIntervalMs) {
                    val position = holder.adapterPosition
                    // A position of -1 means the holder has no current adapter position, so the
                    // tap is dropped while still counting toward the throttle.
                    if (position != -1 && adapter.items[position] is AlbumModel) {
                        adapter.clickListener?.invoke(
                            (adapter.items[position] as AlbumModel).id,
                            (adapter.items[position] as AlbumModel).name
                        )
                    }
                    adapter.lastClickTime = now
                }
            }
            2 -> {
                val adapter = target as MediaAdapter
                val holder = payload as CardClickHolder
                val now = System.currentTimeMillis()
                // Ignore clicks that come faster than the adapter's click interval
                if (now - adapter.lastClickTime >= adapter.clickIntervalMs) {
                    val position = holder.adapterPosition
                    if (position != -1) {
                        adapter.clickListener?.invoke(position, adapter.items[position] as ImageModel)
                    }
                    adapter.lastClickTime = now
                }
            }
            3 -> {
                val activity = payload as MainActivity
                (target as AlertDialog).dismiss()
                AppState.isActive = false
                AppState.currentName = ""
                activity.finishAffinity()
                exitProcess(0)
            }
            else -> {
                val editor = target as CanvasEditor
                val child = payload as View
                // The view leaves both the container and addedViews so they stay in step, then the
                // redraw and selectView(null) clear any selection that pointed at it.
                editor.container.removeView(child)
                editor.addedViews.remove(child)
                editor.container.invalidate()
                editor.selectView(null)
            }
        }
    }
}
