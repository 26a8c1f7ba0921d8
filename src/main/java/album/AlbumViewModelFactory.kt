/*
 * Saved-state view-model factory that always builds an AlbumViewModel, whatever class is asked
 * for, with a new ImageStore on the application context and the SavedStateHandle it is given; no
 * default arguments bundle is passed.
 */
package album

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

/** Builds the album screen's AlbumViewModel over an ImageStore of the app, with its saved state. */
class AlbumViewModelFactory(private val activity: ComponentActivity) : AbstractSavedStateViewModelFactory(activity, null as Bundle?) {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T =
        AlbumViewModel(ImageStore(activity.applicationContext), handle) as T
}
