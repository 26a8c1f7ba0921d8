/*
 * Carries out the choices of a scanned file's popup menu. The row position captured when the menu
 * was built picks the record from the adapter's current list. The adapter's fragment then performs
 * the action: open the file in the result screen, toggle the preview popup, process the image,
 * share it through FileProvider, or launch the image editor in a coroutine. On Android 10 and
 * later, print and process run directly. On older versions they first need storage permission,
 * which is requested when it is missing.
 */
package app.adapter;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.MenuItem;
import android.widget.PopupMenu;
import android.widget.PopupWindow;

import androidx.core.content.FileProvider;
import androidx.lifecycle.LifecycleOwnerKt;

import app.gallery.model.RecordInfo;
import app.media.AppUtilsKt;
import app.media.DocumentUtils;
import app.scan.editor.EditImageLauncherCoroutine;

import com.lordevo.smart.printer.mobile.printshare.scanner.activities.ResultActivity;
import com.lordevo.smart.printer.mobile.printshare.scanner.ui.scan.ScannedFragment;

import java.io.File;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import com.lordevo.smart.printer.mobile.printshare.scanner.R;

public final class MenuItemListener implements PopupMenu.OnMenuItemClickListener {
  public final ScannedFilesAdapter owner;
  /**
   * This is the layout position taken when the popup was created, and it indexes getCurrentList at
   * click time.
   */
  public final int position;

  public MenuItemListener(ScannedFilesAdapter owner, int position) {
    this.owner = owner;
    this.position = position;
  }

  @Override
  public boolean onMenuItemClick(MenuItem item) {
    ScannedFilesAdapter adapter = owner;
    boolean handled = false;
    // A null item returns false. Any non-null item returns true, even one whose id matches no
    // branch.
    if (item != null) {
      int id = item.getItemId();
      RecordInfo itemData = (RecordInfo) adapter.getCurrentList().get(position);
      ScannedFragment mainFragment = adapter.listener;

      // open the image in the result screen
      if (id == R.id.action_print) {
        // The record is stored on the fragment, so any code that reads selectedImage sees the
        // record that was clicked.
        mainFragment.selectedImage = itemData;
        if (Build.VERSION.SDK_INT >= 29) {
          try {
            File imageFile = null;
            // The label holds the file path. A null label leaves imageFile null, which leads to
            // the invalid-file toast.
            String selectedImagePath = itemData.label;
            if(selectedImagePath != null){
              imageFile = new File(selectedImagePath);
            }
            // An existing file that is not an image passes this test but fails isImageFile, and
            // then nothing happens.
            if (imageFile != null && imageFile.isFile()) {
              if (ScannedFragment.isImageFile(imageFile)) {
                RecordInfo selected = mainFragment.selectedImage;
                // The path is handed over through the static DocumentUtils.sourcePath, and the
                // intent carries no extras, so this assignment must come before startActivity.
                DocumentUtils.sourcePath = selected != null ? selected.label : null;
                AppUtilsKt.toastShown = true;
                Intent intent = new Intent(mainFragment.requireActivity(), ResultActivity.class);
                mainFragment.startActivity(intent);
              }
            } else {
              AppUtilsKt.showToast(
                      mainFragment.requireActivity(),
                      mainFragment.getString(R.string.invalid_image_file));
            }
          } catch (Exception e) {
            // Any exception in this branch, such as requireActivity throwing IllegalStateException
            // when the fragment is detached, ends in the same toast.
            AppUtilsKt.showToast(
                    mainFragment.requireActivity(),
                    mainFragment.getString(R.string.invalid_image_file));
          }
        } else {
          // Below API 29, the file is only touched after the view model reports storage
          // permission.
          if (mainFragment.getViewModel().hasStoragePermission()) {
            try {
              File imageFile = null;
              RecordInfo selected = mainFragment.selectedImage;
              // The path is read back from selectedImage, which was set to itemData just above.
              String selectedImagePath = selected != null ? selected.label : null;
              if(selectedImagePath != null){
                imageFile = new File(selectedImagePath);
              }
              if (imageFile != null && imageFile.isFile()) {
                if (ScannedFragment.isImageFile(imageFile)) {
                  RecordInfo current = mainFragment.selectedImage;
                  DocumentUtils.sourcePath = current != null ? current.label : null;
                  Intent intent = new Intent(mainFragment.requireActivity(), ResultActivity.class);
                  mainFragment.startActivity(intent);
                }
              } else {
                AppUtilsKt.showToast(
                        mainFragment.requireActivity(),
                        mainFragment.getString(R.string.invalid_image_file));
              }
            } catch (Exception e) {
              AppUtilsKt.showToast(
                      mainFragment.requireActivity(),
                      mainFragment.getString(R.string.invalid_image_file));
            }
          } else {
            mainFragment.getViewModel();
            int version = Build.VERSION.SDK_INT;
            if (version == 33) {
              mainFragment.requestPermissions(
                      new String[]{"android.permission.READ_MEDIA_IMAGES"}, 100);
            } else if (version != 34) {
              mainFragment.requestPermissions(
                      new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}, 111);
            } else {
              mainFragment.requestPermissions(
                      new String[]{"android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VISUAL_USER_SELECTED"}, 105);
            }
          }
        }
      // toggle the preview popup
      } else if (id == R.id.action_delete) {
        try {
          // If the popup is showing, or canPreview is false, the flag is cleared and any popup is
          // dismissed. Otherwise the preview opens.
          if (ScannedFragment.previewShown || !mainFragment.canPreview()) {
            ScannedFragment.previewShown = false;
            PopupWindow previewPopupWindow = ScannedFragment.previewPopup;
            if (previewPopupWindow != null) {
              previewPopupWindow.dismiss();
            }
          } else {
            // previewImagePath is set before showPreviewPopup runs.
            DocumentUtils.previewImagePath = itemData.label;
            mainFragment.showPreviewPopup();
          }
        } catch (Exception e) {
          AppUtilsKt.showToast(
                  mainFragment.requireActivity(),
                  mainFragment.getString(R.string.invalid_image_file));
        }
      // process the selected image
      } else if (id == R.id.action_edit) {
        // Unlike print, this branch does not check the file before processing, so
        // processSelectedImage receives the record as it is.
        mainFragment.selectedImage = itemData;
        if (Build.VERSION.SDK_INT >= 29) {
          try {
            // Exceptions from processing show the invalid-file toast, as do the other
            // actions.
            AppUtilsKt.toastShown = true;
            mainFragment.processSelectedImage(itemData);
          } catch (Exception e) {
            AppUtilsKt.showToast(mainFragment.requireActivity(), mainFragment.getString(R.string.invalid_image_file));
          }
        } else {
          // Below API 29 without permission, the view model asks for access and the image is not
          // processed on this click.
          if (mainFragment.getViewModel().hasStoragePermission()) {
            try {
              RecordInfo selectedImageData = mainFragment.selectedImage;
              if (selectedImageData != null) {
                mainFragment.processSelectedImage(selectedImageData);
              }
            } catch (Exception ex) {
              AppUtilsKt.showToast(mainFragment.requireActivity(), mainFragment.getString(R.string.invalid_image_file));
            }
          } else {
            mainFragment.getViewModel().requestStorageAccess(mainFragment);
          }
        }
      // share the image file
      } else if (id == R.id.action_share) {
        try {
          File photoFile = null;
          String imagePath = itemData.label;
          // A null label leaves the Uri null, which leads to the toast below.
          if (imagePath != null) {
            photoFile = new File(imagePath);
          }
          Uri selectedUri = null;
          if (photoFile != null) {
            // The authority is the package name plus .provider and must match a declared
            // FileProvider. getUriForFile throws IllegalArgumentException for a file outside the
            // configured paths, and that exception is caught below as the invalid-file toast.
            selectedUri = FileProvider.getUriForFile(
                    mainFragment.requireContext(),
                    mainFragment.requireContext().getPackageName() + ".provider",
                    photoFile);
          }
          if (selectedUri != null) {
            AppUtilsKt.shareImage(mainFragment.requireActivity(), selectedUri);
          } else {
            AppUtilsKt.showToast(
                    mainFragment.requireActivity(),
                    mainFragment.getString(R.string.invalid_image_file));
          }
        } catch (Exception e) {
          AppUtilsKt.showToast(
                  mainFragment.requireActivity(),
                  mainFragment.getString(R.string.invalid_image_file));
        }
      // edit the image; the editor's result goes through the fragment's editImageLauncher
      } else if (id == R.id.action_edit_image) {
        // The coroutine runs in the fragment's lifecycle scope, so it is cancelled when the
        // fragment is destroyed. The label is passed even when it is null.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(mainFragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new EditImageLauncherCoroutine(mainFragment, itemData.label, null));
      }
      handled = true;
    }

    return handled;
  }
}
