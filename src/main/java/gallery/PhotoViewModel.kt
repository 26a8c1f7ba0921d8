/*
 * Each load runs query on the IO dispatcher, then hands the list to its callback on Main, where
 * the LiveData values and shared ImageStore lists are set. A null bucket id reads every image, and
 * an id limits the query to that MediaStore bucket. imagesList can also load by itself when it is
 * first observed from an album with no value yet.
 */
package gallery

import android.app.Application
import android.content.ContentUris
import android.provider.MediaStore
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import album.ImageStore
import app.gallery.model.ImageModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Images of the photo viewer, read from MediaStore on IO (newest first). All images go to
 * ImageStore.deviceImages, an album's to ImageStore.currentImages; each load posts its list.
 */
class PhotoViewModel(application: Application, @JvmField val savedState: SavedStateHandle) : AndroidViewModel(application) {
    val imagesList = object : MutableLiveData<List<ImageModel>>() {
        // The viewer's rename of an album photo observes this with no load of its own: the album's
        // rows (the intent's albumId) are read then, leaving the list that the pager shows in place.
        override fun onActive() {
            // This loads only when nothing is loaded yet and the saved state marks an album entry.
            // A missing albumId falls back to bucket 0.
            if (value == null && savedState.get<Boolean>("from_image_album") == true) {
                // This load sets only the LiveData and leaves ImageStore untouched.
                load(savedState.get<Long>("albumId") ?: 0L) { value = it }
            }
        }
    }
    val mCombinedImagesList = MutableLiveData<List<ImageModel>>()

    fun loadImages() = load(null) { images ->
        ImageStore.deviceImages = images
        imagesList.value = images
    }

    fun loadCombinedImages() = load(null) { images -> mCombinedImagesList.value = images }

    fun loadAlbumImages(albumId: Long) = load(albumId) { images ->
        ImageStore.currentImages = images
        mCombinedImagesList.value = images
    }

    private fun load(bucketId: Long?, onLoaded: (List<ImageModel>) -> Unit) = viewModelScope.launch(Dispatchers.IO) {
        val images = query(bucketId)
        // The callback is switched to Main because LiveData's setValue must be called on the main
        // thread.
        withContext(Dispatchers.Main) { onLoaded(images) }
    }

    private fun query(bucketId: Long?): List<ImageModel> {
        val uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        val projection = arrayOf(MediaStore.Images.Media._ID, MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media.DATE_ADDED)
        // For bucket 42 the selection is "bucket_id=?" with args ["42"]. With no bucket, both are
        // null and every image matches.
        val selection = bucketId?.let { "${MediaStore.Images.Media.BUCKET_ID}=?" }
        val args = bucketId?.let { arrayOf(it.toString()) }
        val images = ArrayList<ImageModel>()
        try {
            getApplication<Application>().contentResolver.query(uri, projection, selection, args, "${MediaStore.Images.Media.DATE_ADDED} DESC")?.use { cursor ->
                while (cursor.moveToNext()) {
                    // Columns are read by index in projection order: 0 is the id, 1 the display
                    // name, 2 the date added. The content Uri is built from the id.
                    val id = cursor.getLong(0)
                    images.add(ImageModel(id, cursor.getString(1), cursor.getLong(2), ContentUris.withAppendedId(uri, id)))
                }
            }
        } catch (e: SecurityException) {
            // Without read permission the query throws SecurityException, and the list is returned
            // empty and still delivered.
            e.printStackTrace()
        }
        return images
    }
}
