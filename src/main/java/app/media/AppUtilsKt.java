/*
 * Static helpers and flags shared across screens: intents that open Wi-Fi settings, this app's
 * details page and a share chooser for an image, a long toast, and an image downscaler that writes
 * a JPEG into the cache directory. The public static booleans and LiveData objects are global
 * mutable state with no synchronization, so every screen that touches them sees the others'
 * changes. The share and app-settings helpers catch and print failures, while resizeImage rethrows
 * checked exceptions undeclared through sneakyThrow.
 */
package app.media;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;

import com.lordevo.smart.printer.mobile.printshare.scanner.MainActivity;
import android.app.Activity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import kotlin.jvm.internal.Intrinsics;

public abstract class AppUtilsKt {
    public static boolean showNotificationDeniedToast = true;
    public static boolean storageDeniedBefore;
    public static boolean pickingLabelPhoto;
    public static boolean toastShown;

    public static final MutableLiveData networkConnected = new MutableLiveData();

    public static final MutableLiveData notificationPermissionRequest = new MutableLiveData();

    public static final void openWifiSettings(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "<this>");
        // Not wrapped in try like the other intent helpers, so a device without this settings
        // screen throws ActivityNotFoundException to the caller.
        activity.startActivity(new Intent("android.settings.WIFI_SETTINGS"));
    }

    public static final void shareImage(Activity mainActivity, Uri imageUri) {
        Intrinsics.checkNotNullParameter(mainActivity, "<this>");
        try {
            Intent intent = new Intent();
            intent.setAction("android.intent.action.SEND");
            intent.putExtra("android.intent.extra.STREAM", imageUri);
            intent.setType("image/*");
            // The grant lets the app picked in the chooser read a content URI it holds no
            // permission for itself.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            mainActivity.startActivity(Intent.createChooser(intent, "Share Image"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static final void openAppSettings(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "<this>");
        try {
            Intent intent = new Intent();
            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            // A package: URI carrying this app's own package name opens its details page rather
            // than another app's.
            intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static final Uri resizeImage(Context context, Uri imageUri) {
        // Checked exceptions pass through undeclared.
        try {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(imageUri, "imageUri");
            BitmapFactory.Options options = new BitmapFactory.Options();
            // First pass fills only outWidth and outHeight; no pixel memory is allocated.
            options.inJustDecodeBounds = true;
            InputStream openInputStream = context.getContentResolver().openInputStream(imageUri);
            BitmapFactory.decodeStream(openInputStream, null, options);
            if (openInputStream != null) openInputStream.close();
            int height = options.outHeight;
            int width = options.outWidth;
            int sampleSize = 1;
            // Double the sample size while both halved sides stay at least 500 px.
            while (true) {
                if (height <= 500 && width <= 500) {
                    break;
                }
                // Example: 3000x2000 halves to 1500x1000 (sample 2), then 750x500 (sample 4);
                // halving again gives 250 below 500, so inSampleSize is 4. A 400x4000 image stops
                // at once with sample 1.
                if (height / 2 < 500 || width / 2 < 500) {
                    break;
                }
                height /= 2;
                width /= 2;
                sampleSize *= 2;
            }
            options.inSampleSize = sampleSize;
            options.inJustDecodeBounds = false;
            // The first stream was consumed by the bounds pass, so a new one is opened for the
            // pixel decode.
            InputStream pixelStream = context.getContentResolver().openInputStream(imageUri);
            Bitmap bitmap = BitmapFactory.decodeStream(pixelStream, null, options);
            if (pixelStream != null) pixelStream.close();
            if (bitmap != null) {
                float ratio = (float) bitmap.getWidth() / bitmap.getHeight();
                // Width is capped at 15360 and height follows the aspect ratio, truncated by the
                // int cast; a 750x500 bitmap gives ratio 1.5 and stays 750x500.
                int scaledWidth = Math.min(bitmap.getWidth(), 15360);
                Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, scaledWidth, (int) (scaledWidth / ratio), true);
                Intrinsics.checkNotNullExpressionValue(scaledBitmap, "createScaledBitmap(...)");
                // The fixed name means each call overwrites the last result, so a URI returned
                // earlier then points at the newest image.
                File file = new File(context.getCacheDir(), "resized_image.jpg");
                try {
                    FileOutputStream fileOutputStream = new FileOutputStream(file);
                    scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 90, fileOutputStream);
                    fileOutputStream.flush();
                    fileOutputStream.close();
                } catch (Exception e) {
                    e.printStackTrace();
                    // A failed write returns null instead of throwing.
                    return null;
                }
                return Uri.fromFile(file);
            }
            // Reached when the pixel decode produced no bitmap.
            return null;
        } catch (Throwable thrown) {
            // The original exception, such as FileNotFoundException from openInputStream, leaves
            // unwrapped; the throw keyword only satisfies the compiler's flow check.
            throw sneakyThrow(thrown);
        }
    }

    /** showToast under the name the help screen calls. */
    public static final void showMessage(Context context, String message) {
        showToast(context, message);
    }

    public static final void showToast(Context context, String message) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        Intrinsics.checkNotNullParameter(message, "message");
        Toast toast = Toast.makeText(context, message, Toast.LENGTH_LONG);
        toast.show();
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the compiler accepts throwing any checked
        // exception here; the declared return value is never produced.
        throw (T) thrown;
    }
}
