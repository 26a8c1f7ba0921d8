/*
 * An image editor screen. onCreate reads the source and output paths and display flags from the
 * intent, builds the ten tool fragments and the pager, and wires a bottom-menu controller to an
 * undo history. It then loads the source image on an IO thread and hands the result to callbacks
 * on the main thread. setBitmap replaces the shown bitmap and, when asked, records the old and new
 * bitmaps in the history and counts an operation. saveBitmap runs a save task through the same
 * kind of pipeline, and finishWithResult returns the paths and the operation count to the caller.
 * Every subscription goes into tasks, which onDestroy disposes before it recycles the bitmaps held
 * in the history.
 */
package com.lordevo.smart.printer.mobile.printshare.scanner.activities.editor;

import app.editor.DeferredAction;
import app.editor.DialogActionClickListener;
import app.editor.EditImageClickListener;
import app.editor.EditorCallback;

import app.ui2.DialogDismissListener;

import app.zoom.DisplayType;

import app.history.BottomMenuController;
import app.history.HistoryListener;
import app.history.ImageHistory;

import io.reactivex.disposables.CompositeDisposable;

import io.reactivex.disposables.Disposable;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.canhub.cropper.CropImageView;
import com.lordevo.smart.printer.mobile.printshare.scanner.R;
import com.google.android.material.card.MaterialCardView;
import com.lordevo.smart.printer.mobile.printshare.scanner.activities.editor.view.BrightnessView;
import com.lordevo.smart.printer.mobile.printshare.scanner.activities.editor.view.CustomPaintView;
import com.lordevo.smart.printer.mobile.printshare.scanner.activities.editor.view.CustomViewPager;
import com.lordevo.smart.printer.mobile.printshare.scanner.activities.editor.view.RotateImageView;
import com.lordevo.smart.printer.mobile.printshare.scanner.activities.editor.view.SaturationView;
import com.lordevo.smart.printer.mobile.printshare.scanner.activities.editor.view.StickerView;
import com.lordevo.smart.printer.mobile.printshare.scanner.activities.editor.view.TextStickerView;
import com.lordevo.smart.printer.mobile.printshare.scanner.activities.editor.view.imagezoom.ImageViewTouch;

import com.zeugmasolutions.localehelper.LocaleAwareCompatActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.LinkedList;

import app.rx.ResultConsumer;

import io.reactivex.Single;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.schedulers.Schedulers;
import androidx.activity.result.ActivityResultLauncher;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBindings;

import app.task.BitmapFunction;

import app.adapter.EditorPagerAdapter;

import app.help.ClickHandler;

import app.dialogs.ActionDispatcher;

import editor.ui.BrightnessPanel;
import editor.ui.CanvasEditor;
import editor.ui.CropPanel;
import editor.ui.FlipPanel;
import editor.ui.RotatePanel;
import editor.ui.SaturationPanel;
import editor.ui.StickerEditorFragment;
import editor.ui.ToolFragment;

import editor.ui.MirrorPanel;

import app.paint.PaintEditorFragment;

import app.media.AppUtilsKt;

public class EditImageActivity extends LocaleAwareCompatActivity {
    public static final int INITIAL_ID;
    /**
     * The bitmap on screen. setBitmap ignores a call that passes this same instance again.
     */
    public Bitmap currentBitmap;
    /**
     * Taken from the original_bitmap extra. When that extra is absent, the first setBitmap stores
     * a mutable ARGB_8888 copy here, and it is never replaced after that.
     */
    public Bitmap originalBitmap;
    public String sourcePath;
    public String outputPath;
    public String editorTitle;
    public ProgressDialog progressDialog;
    public ImageViewTouch imageView;
    public CropImageView cropView;
    public SaturationView saturationView;
    public BottomMenuController controller;
    public CustomViewPager viewPager;
    public StickerView stickerView;
    public RotateImageView rotateView;
    public BrightnessView brightnessView;
    public PaintEditorFragment paintFragment;
    public MirrorPanel sessionState;
    public ToolFragment toolFragment;
    public StickerEditorFragment stickerFragment;
    public RotatePanel rotatePanel;
    public FlipPanel flipPanel;
    public CropPanel cropPanel;
    public BrightnessPanel brightnessPanel;
    public SaturationPanel saturationPanel;
    public ViewFlipper viewFlipper;
    public CanvasEditor canvasEditor;
    public CanvasEditor activeCanvasEditor;
    public MaterialCardView saveCard;
    public MaterialCardView undoCard;
    public MaterialCardView redoCard;
    /**
     * Half of the display size in pixels; a 1080x2400 screen gives halfWidth 540 and halfHeight
     * 1200 (integer division).
     */
    public int halfHeight;
    public int halfWidth;
    /**
     * The active tool index in pager order. When it is 5 (canvas), setBitmap also refreshes the
     * canvas editor's image.
     */
    public int editMode = 0;
    public boolean bitmapChanged = false;
    public boolean forcePortrait = false;
    public boolean supportActionBarVisible = false;
    /**
     * Increased once for each setBitmap call with saveIntoStack true. A nonzero count is reported
     * back as is_image_edited.
     */
    public int numberOfOperations = 0;
    /**
     * Holds the load and save subscriptions so that onDestroy can cancel them together.
     */
    public final CompositeDisposable tasks = new CompositeDisposable();
    public long lastActionTime = 0L;
    /** Set when the edited image has been written to output_path. */
    public boolean isSaved = false;
    /** The undo/redo/save bar, hidden while a tool panel is open. */
    public View menuView;
    /** The ten pager pages in order: tool menu, sticker, rotate, tool 3, flip, canvas, paint, crop, brightness, saturation. */
    /** Back on tools 1, 2, 5, 6 and 7 closes that tool's panel (sticker, rotate, canvas, paint, crop). */
    public interface ToolPanel {
        void closePanel();
    }
    /**
     * Method references to each tool's close method. They are assigned in onCreate and are null
     * before then.
     */
    public ToolPanel modeOnePanel, modeTwoPanel, modeFivePanel, modeSixPanel, modeSevenPanel;
    /**
     * Filled in onCreate in the pager order listed above, before the adapter is set on the pager.
     */
    public androidx.fragment.app.Fragment firstPageFragment, secondPageFragment, thirdPageFragment, fourthPageFragment, fifthPageFragment,
            sixthPageFragment, seventhPageFragment, eighthPageFragment, ninthPageFragment, tenthPageFragment;

    static {
        INITIAL_ID = 0;
    }

    /**
     * The dialog cannot be dismissed by back or by tapping outside it, so the code that shows it
     * must also dismiss it.
     */
    public static ProgressDialog createProgressDialog(Context context, int messageId) {
        String message = context.getString(messageId);
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setCancelable(false);
        dialog.setMessage(message);
        return dialog;
    }

    /**
     * TextUtils.isEmpty is true for a missing or empty source_path, so in those cases a toast is
     * shown and nothing is launched. A null intent skips the check and is passed straight to the
     * launcher.
     */
    public static void launchEditor(ActivityResultLauncher launcher, Intent intent, Context context) {
        if (intent != null && TextUtils.isEmpty(intent.getStringExtra("source_path"))) {
            Toast.makeText(context, R.string.no_source_image, Toast.LENGTH_SHORT).show();
            return;
        }

        launcher.launch(intent);
    }

    /**
     * A null bitmap is ignored. So is the bitmap already shown, which means passing it again
     * neither counts an operation nor touches the history.
     */
    public final void setBitmap(Bitmap bitmap, boolean saveIntoStack) {
        if (bitmap == null) {
            return;
        }
        Bitmap bmp = this.currentBitmap;
        if (bmp == null || bmp != bitmap) {
            if (saveIntoStack) {
                BottomMenuController ctrl = this.controller;

                // Both the previous and the new bitmap are pushed, and only when a usable previous
                // bitmap exists. On the first load with saveIntoStack true, nothing is pushed but
                // the count still rises to 1.
                if (bmp != null && !bmp.isRecycled()) {
                    ImageHistory history = ctrl.history;
                    history.push(bmp);
                    history.push(bitmap);
                }

                this.numberOfOperations++;
                this.bitmapChanged = false;
            }
            this.currentBitmap = bitmap;

            imageView.setImageBitmap(bitmap);
            // Every new bitmap resets the zoom so that the whole image fits the screen.
            imageView.setDisplayType(DisplayType.FIT_TO_SCREEN);

            if (this.editMode == 5) {
                // In canvas mode the active editor's image holder is pointed back at its source
                // holder's bitmap.
                CanvasEditor canvas = this.activeCanvasEditor;
                canvas.imageHolder.setBitmap(canvas.sourceHolder.bitmap);
            }
            if (this.originalBitmap == null) {
                this.originalBitmap = this.currentBitmap.copy(Bitmap.Config.ARGB_8888, true);
            }
        }
    }

    /**
     * Inflates the confirm layout and checks its required child views one by one, keeping the id
     * of the view being checked in id. If all are present, it shows a bottom-aligned dialog with a
     * transparent background: the yes button runs callback through DialogActionClickListener, and
     * the no button dismisses the dialog with DialogDismissListener code 7.
     */
    public final void showCustomDialog(DeferredAction callback) {
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_editor_confirm, null);

        int id;
        {
            id = R.id.popup_card;
            if (ViewBindings.findChildViewById(dialogView, R.id.popup_card) != null) {
                id = R.id.popup_icon;
                if (ViewBindings.findChildViewById(dialogView, R.id.popup_icon) != null) {
                    id = R.id.popup_content;
                    if (ViewBindings.findChildViewById(dialogView, R.id.popup_content) != null) {
                        id = R.id.popup_yes;
                        TextView saveBtn = ViewBindings.findChildViewById(dialogView, R.id.popup_yes);
                        if (saveBtn != null) {
                            id = R.id.popup_no;
                            TextView cancelBtn = ViewBindings.findChildViewById(dialogView, R.id.popup_no);
                            if (cancelBtn != null) {
                                id = R.id.popup_txt_description;
                                if (ViewBindings.findChildViewById(dialogView, R.id.popup_txt_description) != null) {
                                    id = R.id.popup_subtitle;
                                    if (ViewBindings.findChildViewById(dialogView, R.id.popup_subtitle) != null) {
                                        // The layout root must be a CardView, otherwise this cast
                                        // throws ClassCastException.
                                        CardView cardView = (CardView) dialogView;

                                        AlertDialog.Builder builder = new AlertDialog.Builder(this);
                                        builder.setView(dialogView);

                                        AlertDialog dialog = builder.create();
                                        dialog.show();

                                        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                                        // The window exists only after
                                        // show(), which is why it is styled afterwards.
                                        dialog.getWindow().setGravity(Gravity.BOTTOM);

                                        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();

                                        Window window = dialog.getWindow();
                                        if (window != null) {

                                            layoutParams.copyFrom(window.getAttributes());
                                            layoutParams.gravity = Gravity.BOTTOM;
                                            // verticalMargin is a fraction of the screen height,
                                            // so 0.02 lifts the dialog by 2% of the height from
                                            // the bottom edge.
                                            layoutParams.verticalMargin = 0.02F;
                                            window.setAttributes(layoutParams);

                                            window.setBackgroundDrawableResource(android.R.color.transparent);
                                        }

                                        saveBtn.setOnClickListener(new DialogActionClickListener(callback, dialog));
                                        cancelBtn.setOnClickListener(new DialogDismissListener(dialog, 7));
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id still names the first view that was not found, so the exception message points to
        // that view's resource name.
        String idName = dialogView.getResources().getResourceName(id);

        throw new NullPointerException("Missing required view with ID: ".concat(idName));
    }

    /**
     * BitmapFunction mode 5 runs on the IO scheduler with the current bitmap, and its result is
     * observed on the main thread. EditorCallback 3 runs on subscribe, 4 runs when the flow ends
     * either way, 5 runs on success and 6 runs on error.
     */
    public final void saveBitmap() {
        Bitmap bmp = this.currentBitmap;
        BitmapFunction saveTask = new BitmapFunction(this, 5, bmp);
        Single flow = Single.fromCallable(saveTask).subscribeOn(Schedulers.io());

        Scheduler sched = AndroidSchedulers.mainThread();
        EditorCallback showProgress = new EditorCallback(this, 3);
        EditorCallback dismissProgress = new EditorCallback(this, 4);
        EditorCallback onSaved = new EditorCallback(this, 5);
        EditorCallback onError = new EditorCallback(this, 6);

        Disposable res;

        // NPEs pass through; any other failure is wrapped as the reactive subscribe does
        try {
            res = flow.observeOn(sched).doOnSubscribe(showProgress).doFinally(dismissProgress).subscribe(onSaved, onError);
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable t) {
            Exceptions.throwIfFatal(t);
            NullPointerException npe = new NullPointerException("subscribeActual failed");
            npe.initCause(t);
            throw npe;
        }

        // The subscription handle joins tasks, and onDestroy calls tasks.dispose() before recycling
        // history bitmaps.
        tasks.add(res);
    }

    /**
     * is_image_edited depends only on the count: 2 operations give true, and 0 gives false even
     * when an output path was passed in.
     */
    public final void finishWithResult() {
        Intent data = new Intent();
        data.putExtra("source_path", this.sourcePath);
        data.putExtra("output_path", this.outputPath);
        data.putExtra("numberOfOperations", this.numberOfOperations);
        data.putExtra("is_image_edited", this.numberOfOperations > 0);

        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_image);

        Window win = getWindow();
        if (win != null) {
            View decor = win.getDecorView();
            // Keeps the editor left-to-right under any
            // locale.
            decor.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        }

        // May be null when the caller passes no bitmap; setBitmap then fills it from the first
        // image shown.
        this.originalBitmap = getIntent().getParcelableExtra("original_bitmap");
        this.forcePortrait = getIntent().getBooleanExtra("force_portrait", false);
        this.supportActionBarVisible = getIntent().getBooleanExtra("support_action_bar_visibility", false);
        this.sourcePath = getIntent().getStringExtra("source_path");
        this.outputPath = getIntent().getStringExtra("output_path");
        this.editorTitle = getIntent().getStringExtra("editor_title");
        // The layout's own title text stays unless an editor_title extra is given.
        TextView titleView = findViewById(R.id.editor_title);
        if (this.editorTitle != null) {
            titleView.setText(this.editorTitle);
        }

        this.progressDialog = createProgressDialog(this, R.string.loading_message);
        // Without an action bar neither branch runs, and the visibility flag has no effect.
        if (getSupportActionBar() != null) {
            if (supportActionBarVisible) {
                getSupportActionBar().show();

            } else {
                getSupportActionBar().hide();
            }
        }
        DisplayMetrics metrics = getResources().getDisplayMetrics();

        this.halfWidth = metrics.widthPixels / 2;
        this.halfHeight = metrics.heightPixels / 2;

        this.viewFlipper = findViewById(R.id.editor_flipper);
        this.viewFlipper.setInAnimation(this, R.anim.in_right_left);
        this.viewFlipper.setOutAnimation(this, R.anim.out_right_left);

        MaterialCardView applyButton = findViewById(R.id.apply_card);
        applyButton.setOnClickListener(new EditImageClickListener(this, 0));

        MaterialCardView doneButton = findViewById(R.id.done_card);
        doneButton.setOnClickListener(new EditImageClickListener(this, 1));
        this.imageView = findViewById(R.id.editor_image);
        findViewById(R.id.editor_back).setOnClickListener(new ClickHandler(this, 14));

        this.stickerView = findViewById(R.id.sticker_view);
        this.cropView = findViewById(R.id.crop_view);
        this.rotateView = findViewById(R.id.rotate_view);
        TextStickerView textStickerView = findViewById(R.id.text_sticker_view);
        CustomPaintView paintView = findViewById(R.id.paint_view);
        this.brightnessView = findViewById(R.id.brightness_view);
        this.saturationView = findViewById(R.id.saturation_view);
        this.viewPager = findViewById(R.id.editor_pager);
        ConstraintLayout editorLayout = findViewById(R.id.editor_layout);
        this.saveCard = findViewById(R.id.save_card);
        this.undoCard = findViewById(R.id.undo_card);
        this.redoCard = findViewById(R.id.redo_card);

        this.toolFragment = new ToolFragment();

        // The tool menu receives every intent extra, so it sees the same paths and flags as the
        // activity.
        this.toolFragment.setArguments(getIntent().getExtras());

        FragmentManager fragmentManager = this.getSupportFragmentManager();
        EditorPagerAdapter adapter = new EditorPagerAdapter(this, fragmentManager);

        this.stickerFragment = new StickerEditorFragment();
        this.rotatePanel = new RotatePanel();
        this.sessionState = new MirrorPanel();
        this.flipPanel = new FlipPanel();
        this.paintFragment = new PaintEditorFragment();
        this.cropPanel = new CropPanel();
        this.brightnessPanel = new BrightnessPanel();
        this.saturationPanel = new SaturationPanel();
        this.canvasEditor = new CanvasEditor();
        // Starts as the same instance as canvasEditor. setBitmap refreshes whichever editor this
        // field points to.
        this.activeCanvasEditor = this.canvasEditor;
        // These map the back-key tools to close methods: 1 sticker, 2 rotate, 5 canvas, 6 paint, 7
        // crop.
        this.modeOnePanel = this.stickerFragment::resetEditor;
        this.modeTwoPanel = this.rotatePanel::closeTool;
        this.modeFivePanel = this.canvasEditor::closeTool;
        this.modeSixPanel = this.paintFragment::exitEditor;
        this.modeSevenPanel = this.cropPanel::closeTool;
        this.firstPageFragment = this.toolFragment;
        this.secondPageFragment = this.stickerFragment;
        this.thirdPageFragment = this.rotatePanel;
        this.fourthPageFragment = this.sessionState;
        this.fifthPageFragment = this.flipPanel;
        this.sixthPageFragment = this.canvasEditor;
        this.seventhPageFragment = this.paintFragment;
        this.eighthPageFragment = this.cropPanel;
        this.ninthPageFragment = this.brightnessPanel;
        this.tenthPageFragment = this.saturationPanel;

        // Set only after all ten page fields are assigned above.
        this.viewPager.setAdapter(adapter);

        // Flings on the image go to EditorCallback code 7.
        this.imageView.setFlingListener(new EditorCallback(this, 7));

        View menuViewRoot = findViewById(R.id.editor_bottom_menu);
        this.menuView = menuViewRoot;

        // The controller is wired by hand: its history, its history listener, this activity and
        // the menu views. bind runs only after all of its views are assigned.
        BottomMenuController bottomMenuController = new BottomMenuController();
        ImageHistory history = new ImageHistory(0, false);
        bottomMenuController.history = history;
        HistoryListener historyListener = new HistoryListener(bottomMenuController);
        bottomMenuController.historyListener = historyListener;
        bottomMenuController.activity = this;
        bottomMenuController.menuView = menuViewRoot;
        bottomMenuController.undoCard = menuViewRoot.findViewById(R.id.undo_card);
        bottomMenuController.undoIcon = menuViewRoot.findViewById(R.id.undo_icon);
        bottomMenuController.redoCard = menuViewRoot.findViewById(R.id.redo_card);
        bottomMenuController.redoIcon = menuViewRoot.findViewById(R.id.redo_icon);

        MaterialCardView saveBtn = menuViewRoot.findViewById(R.id.save_card);
        bottomMenuController.saveCard = saveBtn;
        bottomMenuController.saveIcon = menuViewRoot.findViewById(R.id.save_icon);
        // Undo, redo and save clicks all go to the controller, which acts as their shared click
        // listener.
        bottomMenuController.undoCard.setOnClickListener(bottomMenuController);
        bottomMenuController.redoCard.setOnClickListener(bottomMenuController);
        bottomMenuController.saveCard.setOnClickListener(bottomMenuController);
        bottomMenuController.bind();

        ArrayList listeners = (ArrayList) history.listeners;
        // The listener is added only once, which avoids duplicate callbacks. onDestroy removes it.
        if (!listeners.contains(historyListener)) {

            listeners.add(historyListener);
        }
        this.controller = bottomMenuController;

        String src = this.sourcePath;

        Log.d("FilePathError", src);

        // Load pipeline: BitmapFunction mode 4 reads src. EditorCallback 12 shows the progress on
        // subscribe, 0 enables the tools on success, 1 dismisses the progress at the end, 2 sets
        // the loaded bitmap, and failures go to ResultConsumer 5.
        BitmapFunction loadTask = new BitmapFunction(this, 4, src);
        Single inner = Single.fromCallable(loadTask).subscribeOn(Schedulers.io());

        Scheduler sched = AndroidSchedulers.mainThread();
        Single on = inner.observeOn(sched);
        EditorCallback showProgress = new EditorCallback(this, 12);
        Single flow = on.doOnSubscribe(showProgress);
        EditorCallback enableTools = new EditorCallback(this, 0);

        Single chain = flow.doOnSuccess(enableTools);
        EditorCallback dismissProgress = new EditorCallback(this, 1);
        EditorCallback onLoaded = new EditorCallback(this, 2);
        ResultConsumer onError = new ResultConsumer(5);

        Disposable res;

        // Uses the same wrapping as saveBitmap: a NullPointerException is rethrown unchanged, and
        // any other non-fatal failure becomes a NullPointerException with that failure as its
        // cause.
        try {
            res = chain.doFinally(dismissProgress).subscribe(onLoaded, onError);
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable t3) {
            Exceptions.throwIfFatal(t3);
            NullPointerException npe = new NullPointerException("subscribeActual failed");
            npe.initCause(t3);
            throw npe;
        }

        // Adding the subscription here lets onDestroy dispose a load that is still running, so its
        // callbacks never reach a destroyed activity.
        this.tasks.add(res);
    }

    @Override
    public final void onPointerCaptureChanged(boolean hasCapture) {
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Disposed first, so no pending load or save callback can use the bitmaps after they are
        // recycled below.
        this.tasks.dispose();

        BottomMenuController ctrl = this.controller;
        if (ctrl != null) {
            ImageHistory history = ctrl.history;
            if (history != null) {
                HistoryListener listener = ctrl.historyListener;
                if (listener != null) {
                    // Detaching the listener stops history changes from reaching the controller of
                    // this destroyed activity.
                    ArrayList l = (ArrayList) history.listeners;
                    if (l.contains(listener)) l.remove(listener);
                }

                ImageHistory history2 = ctrl.history;

                // The history's lock is held while every bitmap that is not yet recycled is
                // recycled and both the list and the history are cleared.
                synchronized (history2) {
                    for (Bitmap bitmap : (LinkedList<Bitmap>) history2.bitmaps) {
                        if (bitmap != null && !bitmap.isRecycled()) bitmap.recycle();
                    }

                    ((LinkedList) history2.bitmaps).clear();
                    history2.clear();
                }
            }
        }
        if (!this.forcePortrait) {
            // Releases the orientation lock set in onResume.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Registered with this activity as lifecycle owner, so the dispatcher removes the callback
        // when the activity is destroyed.
        ActionDispatcher backCallback = new ActionDispatcher(this, 5);

        this.getOnBackPressedDispatcher().addCallback(this, backCallback);

        // Portrait is forced when the caller asks for it. Otherwise the current orientation is
        // locked until onDestroy releases it.
        if (this.forcePortrait) {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            // Holds whatever orientation is current.
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED);
        }
        // The permission checked depends on API level: 34 and up needs
        // READ_MEDIA_VISUAL_USER_SELECTED, 33 needs READ_MEDIA_IMAGES, and older releases need
        // both external storage permissions.
        if (!AppUtilsKt.toastShown) {
            int apiLevel = Build.VERSION.SDK_INT;
            boolean notGranted = false;

            // For example, on API 33 only READ_MEDIA_IMAGES is checked. On API 30, if either
            // storage permission is missing, the toast is shown and the editor closes.
            if (apiLevel >= 34) {
                notGranted = ContextCompat.checkSelfPermission(this.getApplicationContext(), "android.permission.READ_MEDIA_VISUAL_USER_SELECTED") != PackageManager.PERMISSION_GRANTED;
            } else if (apiLevel == 33) {
                notGranted = ContextCompat.checkSelfPermission(this.getApplicationContext(), "android.permission.READ_MEDIA_IMAGES") != PackageManager.PERMISSION_GRANTED;
            } else {
                notGranted = ContextCompat.checkSelfPermission(this.getApplicationContext(), "android.permission.READ_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(this.getApplicationContext(), "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED;
            }
            if (notGranted) {
                Toast.makeText(this, R.string.storage_permission_required, Toast.LENGTH_SHORT).show();
                AppUtilsKt.toastShown = false;

                // The editor closes right away, before any loaded image is used.
                finish();
            }
        }
    }
}
