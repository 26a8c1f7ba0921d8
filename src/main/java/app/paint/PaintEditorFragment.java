/*
 * Drives the paint mode of the image editor. It finds the activity's CustomPaintView, wires the
 * cancel, brush, eraser and settings buttons, and keeps brush colour, width, alpha and eraser
 * width as fields that the two settings sheets edit. onCreateView must run before
 * onActivityCreated, which reads its buttons from rootView. The erasing flag decides which
 * settings sheet opens and which width a slider changes. Leaving the mode, through cancel or
 * EditCallback, restores the activity's main view and discards drawn strokes by giving the paint
 * view a new blank bitmap.
 */
package app.paint;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lordevo.smart.printer.mobile.printshare.scanner.activities.editor.EditImageActivity;
import com.lordevo.smart.printer.mobile.printshare.scanner.activities.editor.view.CustomPaintView;

import editor.ui.BaseEditorFragment;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import io.reactivex.disposables.CompositeDisposable;
import com.lordevo.smart.printer.mobile.printshare.scanner.R;

public class PaintEditorFragment extends BaseEditorFragment implements View.OnClickListener {
    public StrokeSettingsFragment brushFragment;
    public View cancelButton;
    public LinearLayout eraserButton;
    public LinearLayout brushButton;
    public EraserSettingsFragment eraserFragment;
    public CustomPaintView paintView;
    public ProgressDialog progressDialog;
    public View rootView;
    /**
     * The defaults match the values pushed to the paint view in onActivityCreated, so fields and
     * view agree before any sheet is opened.
     */
    public boolean erasing = false;
    public float strokeWidth = 50.0f;
    public float eraserWidth = 50.0f;
    /**
     * Alpha on a 0..255 scale; StrokeSettingsFragment converts its 0..100 slider into this range.
     */
    public float strokeAlpha = 255.0f;
    /**
     * As an ARGB int, -1 is 0xFFFFFFFF, which is opaque white.
     */
    public int strokeColor = -1;
    public final CompositeDisposable lifecycleHelper = new CompositeDisposable();

    @Override
    public final void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        // Shown and dismissed by EditCallback instances while work runs.
        progressDialog = EditImageActivity.createProgressDialog(this.getActivity(), R.string.loading_message);
        // The paint view belongs to the activity's layout rather than this panel, so it is looked
        // up through the activity.
        paintView = (CustomPaintView) requireActivity().findViewById(R.id.paint_view);
        cancelButton = rootView.findViewById(R.id.paint_cancel);
        eraserButton = (LinearLayout) rootView.findViewById(R.id.eraser_button);
        brushButton = (LinearLayout) rootView.findViewById(R.id.brush_button);
        rootView.findViewById(R.id.paint_settings).setOnClickListener(this);
        // Each sheet gets a back reference so that its sliders can write into this fragment's
        // fields.
        brushFragment = new StrokeSettingsFragment();
        brushFragment.editor = this;
        eraserFragment = new EraserSettingsFragment();
        eraserFragment.editor = this;
        cancelButton.setOnClickListener(this);
        brushButton.setOnClickListener(this);
        eraserButton.setOnClickListener(this);
        paintView.setWidth(50.0f);
        paintView.setColor(-1);
        paintView.setStrokeAlpha(255.0f);
        paintView.setEraserStrokeWidth(50.0f);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Storing rootView is required because onActivityCreated reads the panel's buttons from
        // it; inflating with a null parent means the XML root's layout params are not applied.
        return rootView = layoutInflater.inflate(R.layout.panel_paint, null);
    }

    @Override
    public final void onDestroy() {
        // Cancels any subscriptions held in the composite before the fragment goes away.
        lifecycleHelper.dispose();
        super.onDestroy();
    }

    @Override
    public final void onClick(View view) {
        if (view == cancelButton) {
            exitEditor();
        } else if (view == eraserButton) {
            // The mode only flips when it actually changes, so tapping the tool that is already
            // active does nothing.
            if (!erasing) {
                toggleEraser();
            }
        } else if (view == brushButton) {
            if (erasing) {
                toggleEraser();
            }
        } else if (view.getId() == R.id.paint_settings) {
            // The sheet follows the current mode: eraser settings while erasing, brush settings
            // otherwise.
            BottomSheetDialogFragment fragment = erasing ? eraserFragment : brushFragment;
            String tag = fragment.getTag();
            // The isAdded check keeps a second tap from showing a sheet that is already attached;
            // after showing, the current values are re-sent to the paint view.
            if (!fragment.isAdded()) {
                fragment.show(getParentFragmentManager(), tag);
                if (erasing) {
                    this.paintView.setEraserStrokeWidth(eraserWidth);
                } else {
                    this.applyPaintSettings();
                }
            }
        }
    }

    @Override
    public final void onShow() {
        // exitEditor hides this view again with GONE.
        activity.findViewById(R.id.paint_view).setVisibility(View.VISIBLE);
    }

    public final void exitEditor() {
        EditImageActivity activity = this.activity;
        // Returns the activity to its main mode: first page, menu visible, and the previous flipper
        // child.
        activity.editMode = 0;
        activity.viewPager.setCurrentItem(0);
        this.activity.controller.menuView.setVisibility(View.VISIBLE);
        this.activity.viewFlipper.showPrevious();
        // Discard the painted strokes by replacing the drawing surface
        CustomPaintView view = paintView;
        Bitmap bitmap = view.bitmap;
        if (!(bitmap == null || bitmap.isRecycled())) {
            view.bitmap.recycle();
        }
        // The measured width and height are used, so the paint view must already have been laid
        // out; the new Canvas is needed because the old one targeted the recycled bitmap.
        view.bitmap = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        view.canvas = new Canvas(view.bitmap);
        paintView.setVisibility(View.GONE);
    }

    public final void toggleEraser() {
        // XOR with true negates the flag; the two icons are then set so that exactly one tool
        // shows as selected.
        boolean enabled = erasing ^ true;
        erasing = enabled;
        paintView.setEraser(enabled);
        ImageView imageView = (ImageView) eraserButton.findViewById(R.id.eraser_icon);
        boolean nowErasing = erasing;
        imageView.setImageResource(nowErasing ? R.drawable.ic_eraser_selected : R.drawable.ic_eraser);
        ((ImageView) brushButton.findViewById(R.id.brush_icon)).setImageResource(nowErasing ? R.drawable.ic_brush : R.drawable.ic_brush_selected);
    }

    public final void applyPaintSettings() {
        // Pushes colour, width and alpha in turn; the eraser width is set separately through
        // setEraserStrokeWidth.
        CustomPaintView colorTarget = this.paintView;
        int color = this.strokeColor;
        colorTarget.setColor(color);
        CustomPaintView widthTarget = this.paintView;
        float width = this.strokeWidth;
        widthTarget.setWidth(width);
        CustomPaintView alphaTarget = this.paintView;
        float alpha = this.strokeAlpha;
        alphaTarget.setStrokeAlpha(alpha);
    }
}
