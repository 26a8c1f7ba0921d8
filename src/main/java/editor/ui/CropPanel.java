/*
 * Runs the crop tool. onShow resets the result, gives the current bitmap to the crop view and
 * swaps that view in for the image view. A listener refreshes the result each time the crop frame
 * is released. closeTool swaps the views back, and the fields keep the last crop after closing.
 */
package editor.ui;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lordevo.smart.printer.mobile.printshare.scanner.R;

/**
 * Crop tool (mode 7) on the activity's CropImageView. After each drag croppedBitmap holds the crop
 * and offsetX/offsetY how much it cuts off the image's width and height.
 */
public final class CropPanel extends BaseEditorFragment {
    public Bitmap croppedBitmap;
    public int offsetX;
    public int offsetY;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.panel_tool, container, false);
        root.findViewById(R.id.tool_back).setOnClickListener(v -> closeTool());
        return root;
    }

    @Override
    public void onShow() {
        // Captured once per show, so the listener measures offsets against the bitmap that was
        // loaded, even if the activity's bitmap changes later.
        Bitmap source = activity.currentBitmap;
        croppedBitmap = null;
        offsetX = offsetY = 0;
        activity.cropView.setImageBitmap(source);
        activity.cropView.setOnSetCropOverlayReleasedListener(rect -> {
            Rect crop = activity.cropView.getCropRect();
            if (crop != null && source != null) {
                croppedBitmap = activity.cropView.getCroppedImage();
                // For example, a 1000x800 image cropped to 600x500 gives offsetX 400 and offsetY
                // 300.
                offsetX = source.getWidth() - crop.width();
                offsetY = source.getHeight() - crop.height();
            }
        });
        activity.cropView.setVisibility(View.VISIBLE);
        activity.imageView.setVisibility(View.GONE);
    }

    /** Leaves the tool: the crop view goes away and the image view comes back. */
    public void closeTool() {
        activity.cropView.setVisibility(View.GONE);
        activity.imageView.setVisibility(View.VISIBLE);
        backToMain();
    }
}
