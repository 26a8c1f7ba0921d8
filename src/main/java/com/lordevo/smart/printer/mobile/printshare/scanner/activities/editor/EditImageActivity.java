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
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;

import com.canhub.cropper.CropImageView;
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

import editor.state.ImageSessionState;

import app.paint.PaintEditorFragment;

import app.media.AppUtilsKt;

/**
 * Image editor. It loads the bitmap at source_path off the main flow, keeps undo and redo bitmaps
 * in BottomMenuController's history, and reports paths and the operation count back on finish.
 */
public class EditImageActivity extends LocaleAwareCompatActivity {
    public static final int INITIAL_ID;
    public Bitmap currentBitmap;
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
    public ImageSessionState sessionState;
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
    public int halfHeight;
    public int halfWidth;
    public int editMode = 0;
    public boolean bitmapChanged = false;
    public boolean forcePortrait = false;
    public boolean supportActionBarVisible = false;
    public int numberOfOperations = 0;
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
    public ToolPanel modeOnePanel, modeTwoPanel, modeFivePanel, modeSixPanel, modeSevenPanel;
    public androidx.fragment.app.Fragment firstPageFragment, secondPageFragment, thirdPageFragment, fourthPageFragment, fifthPageFragment,
            sixthPageFragment, seventhPageFragment, eighthPageFragment, ninthPageFragment, tenthPageFragment;

    static {
        INITIAL_ID = 0;
    }

    /**
     * Not cancelable, so the back key does not dismiss it while work is running.
     */
    public static ProgressDialog createProgressDialog(Context context, int messageId) {
        String message = context.getString(messageId);
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setCancelable(false);
        dialog.setMessage(message);
        return dialog;
    }

    /** launchEditor under the name the photo viewer calls. */
    public static void launch(ActivityResultLauncher launcher, Intent intent, Context context) {
        launchEditor(launcher, intent, context);
    }

    /**
     * A null intent skips the check and is passed to launcher unchanged. A non-null intent with a
     * missing or empty source_path only shows a toast.
     */
    public static void launchEditor(ActivityResultLauncher launcher, Intent intent, Context context) {
        if (intent != null && TextUtils.isEmpty(intent.getStringExtra("source_path"))) {
            Toast.makeText(context, 2131952056, 0).show();
            return;
        }

        launcher.launch(intent);
    }

    /** setBitmap under the name the editor panels call. */
    public final void updateBitmap(Bitmap bitmap, boolean saveIntoStack) {
        setBitmap(bitmap, saveIntoStack);
    }

    /**
     * Null input and re-setting the same instance are ignored. With saveIntoStack, the previous
     * and new bitmaps go into history only when a live previous bitmap exists, but the operation
     * count rises and bitmapChanged resets in every case.
     */
    public final void setBitmap(Bitmap bitmap, boolean saveIntoStack) {
        if (bitmap == null) {
            return;
        }
        Bitmap bmp = this.currentBitmap;
        if (bmp == null || bmp != bitmap) {
            if (saveIntoStack) {
                BottomMenuController ctrl = this.controller;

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
            imageView.setDisplayType(DisplayType.FIT_TO_SCREEN);

            // In edit mode 5 the active canvas editor's image holder is refreshed from its source
            // holder, so both show the same bitmap.
            if (this.editMode == 5) {
                CanvasEditor ce = this.activeCanvasEditor;
                ce.imageHolder.setBitmap(ce.sourceHolder.bitmap);
            }
            // originalBitmap is captured once, as a mutable ARGB_8888 copy of the first bitmap
            // set, unless onCreate already took one from the intent.
            if (this.originalBitmap == null) {
                this.originalBitmap = this.currentBitmap.copy(Bitmap.Config.ARGB_8888, true);
            }
        }
    }

    /** showCustomDialog under the name the editor actions call. */
    public final void runEditorAction(DeferredAction callback) {
        showCustomDialog(callback);
    }

    /**
     * Bottom-anchored confirmation dialog. Save runs callback through DialogActionClickListener,
     * and cancel uses DialogDismissClickListener.
     */
    public final void showCustomDialog(DeferredAction callback) {
        View dialogView = getLayoutInflater().inflate(2131493036, null);

        int id;
        {
            // Required child views are checked in order, and id always holds the first one
            // missing, so the exception names that view.
            id = 2131296448;
            if (ViewBindings.findChildViewById(dialogView, 2131296448) != null) {
                id = 2131296853;
                if (ViewBindings.findChildViewById(dialogView, 2131296853) != null) {
                    id = 2131296855;
                    if (ViewBindings.findChildViewById(dialogView, 2131296855) != null) {
                        id = 2131296856;
                        TextView saveBtn = (TextView) ViewBindings.findChildViewById(dialogView, 2131296856);
                        if (saveBtn != null) {
                            id = 2131296859;
                            View cancelBtn = (TextView) ViewBindings.findChildViewById(dialogView, 2131296859);
                            if (cancelBtn != null) {
                                id = 2131296860;
                                if (ViewBindings.findChildViewById(dialogView, 2131296860) != null) {
                                    id = 2131296861;
                                    if (ViewBindings.findChildViewById(dialogView, 2131296861) != null) {
                                        CardView cardView = (CardView) dialogView;

                                        AlertDialog.Builder builder = new AlertDialog.Builder(this);
                                        builder.setView(dialogView);

                                        AlertDialog dialog = builder.create();
                                        dialog.show();

                                        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                                        // 80 is Gravity.BOTTOM. The window exists only after
                                        // show(), which is why it is styled afterwards.
                                        dialog.getWindow().setGravity(80);

                                        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();

                                        Window window = dialog.getWindow();
                                        if (window != null) {

                                            layoutParams.copyFrom(window.getAttributes());
                                            layoutParams.gravity = 80;
                                            // Lifts the dialog by 2% of the screen height, for
                                            // example about 47 px on a 2340 px tall screen.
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
        String idName = dialogView.getResources().getResourceName(id);

        throw new NullPointerException("Missing required view with ID: ".concat(idName));
    }

    /** saveBitmap under the name the editor's save actions call. */
    public final void saveImage() {
        saveBitmap();
    }

    /**
     * Saves currentBitmap through BitmapFunction mode 5. The bitmap reference is captured now, so
     * a later setBitmap does not change what is saved.
     */
    public final void saveBitmap() {
        Bitmap bmp = this.currentBitmap;
        BitmapFunction f = new BitmapFunction(this, 5, bmp);
        Single flow = Single.fromCallable(f).subscribeOn(Schedulers.io());

        Scheduler sched = AndroidSchedulers.mainThread();
        EditorCallback consumer = new EditorCallback(this, 3);
        EditorCallback value = new EditorCallback(this, 4);
        EditorCallback act = new EditorCallback(this, 5);
        EditorCallback consumer2 = new EditorCallback(this, 6);

        Disposable res;

        // NPEs pass through; any other failure is wrapped as the reactive subscribe does
        try {
            res = flow.observeOn(sched).doOnSubscribe(consumer).doFinally(value).subscribe(act, consumer2);
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable t) {
            Exceptions.throwIfFatal(t);
            NullPointerException npe = new NullPointerException("subscribeActual failed");
            npe.initCause(t);
            throw npe;
        }

        // The subscription handle joins tasks, and onDestroy calls tasks.a() before recycling
        // history bitmaps.
        tasks.add(res);
    }

    /** The save finished: the editor returns its result. */
    public final void onSaved() {
        finishWithResult();
    }

    /** Leaves the editor without a result (nothing edited, or already saved). */
    public final void exitEditor() {
        finish();
    }

    public final void finishWithResult() {
        Intent data = new Intent();
        data.putExtra("source_path", this.sourcePath);
        data.putExtra("output_path", this.outputPath);
        data.putExtra("numberOfOperations", this.numberOfOperations);
        data.putExtra("is_image_edited", this.numberOfOperations > 0);

        // -1 is Activity.RESULT_OK.
        setResult(-1, data);
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131492898);

        Window win = getWindow();
        if (win != null) {
            View decor = win.getDecorView();
            // 0 is View.LAYOUT_DIRECTION_LTR, which keeps the editor left-to-right under any
            // locale.
            decor.setLayoutDirection(0);
        }

        // Every extra is optional. A missing original_bitmap lets setBitmap take its own copy
        // later.
        this.originalBitmap = getIntent().getParcelableExtra("original_bitmap");
        this.forcePortrait = getIntent().getBooleanExtra("force_portrait", false);
        this.supportActionBarVisible = getIntent().getBooleanExtra("support_action_bar_visibility", false);
        this.sourcePath = getIntent().getStringExtra("source_path");
        this.outputPath = getIntent().getStringExtra("output_path");
        this.editorTitle = getIntent().getStringExtra("editor_title");
        TextView tv = findViewById(2131297041);
        // Without editor_title the text from the layout stays.
        if (this.editorTitle != null) {
            tv.setText(this.editorTitle);
        }

        this.progressDialog = createProgressDialog(this, 2131951838);
        if (getSupportActionBar() != null) {
            if (supportActionBarVisible) {
                getSupportActionBar().show();

            } else {
                getSupportActionBar().hide();
            }
        }
        DisplayMetrics metrics = getResources().getDisplayMetrics();

        // Integer division truncates. A 1081×2340 screen gives halfWidth 540 and halfHeight 1170.
        this.halfWidth = metrics.widthPixels / 2;
        this.halfHeight = metrics.heightPixels / 2;

        this.viewFlipper = (ViewFlipper) findViewById(2131296388);
        this.viewFlipper.setInAnimation(this, 2130772045);
        this.viewFlipper.setOutAnimation(this, 2130772069);

        MaterialCardView btnEdit = findViewById(2131296373);
        btnEdit.setOnClickListener(new EditImageClickListener(this, 0));

        MaterialCardView btnBack = findViewById(2131296914);
        btnBack.setOnClickListener(new EditImageClickListener(this, 1));
        this.imageView = findViewById(2131296698);
        findViewById(2131296383).setOnClickListener(new ClickHandler(this, 14));

        this.stickerView = findViewById(2131296992);
        this.cropView = findViewById(2131296474);
        this.rotateView = findViewById(2131296904);
        TextStickerView textStickerView = findViewById(2131297031);
        CustomPaintView paintView = findViewById(2131296479);
        this.brightnessView = findViewById(2131296403);
        this.saturationView = findViewById(2131296465);
        this.viewPager = findViewById(2131296396);
        ConstraintLayout editorLayout = findViewById(2131296397);
        this.saveCard = findViewById(2131296890);
        this.undoCard = findViewById(2131297089);
        this.redoCard = findViewById(2131296884);

        this.toolFragment = new ToolFragment();

        // The tool fragment receives all intent extras unchanged.
        this.toolFragment.setArguments(getIntent().getExtras());

        FragmentManager store = this.getSupportFragmentManager();
        EditorPagerAdapter adapter = new EditorPagerAdapter(this, store);

        this.stickerFragment = new StickerEditorFragment();
        this.rotatePanel = new RotatePanel();
        this.sessionState = new ImageSessionState();
        this.flipPanel = new FlipPanel();
        this.paintFragment = new PaintEditorFragment();
        this.cropPanel = new CropPanel();
        this.brightnessPanel = new BrightnessPanel();
        this.saturationPanel = new SaturationPanel();
        this.canvasEditor = new CanvasEditor();
        // activeCanvasEditor starts as the same instance as canvasEditor.
        this.activeCanvasEditor = this.canvasEditor;
        this.modeOnePanel = this.stickerFragment::resetEditor;
        this.modeTwoPanel = this.rotatePanel::p0;
        this.modeFivePanel = this.canvasEditor::p0;
        this.modeSixPanel = this.paintFragment::exitEditor;
        this.modeSevenPanel = this.cropPanel::p0;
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

        this.viewPager.setAdapter(adapter);

        this.imageView.setFlingListener(new EditorCallback(this, 7));

        View menuViewRoot = findViewById(2131296886);
        this.menuView = menuViewRoot;

        BottomMenuController bottomMenuController = new BottomMenuController();
        // Each screen gets its own fresh history, so undo never reaches into an earlier session.
        ImageHistory history = new ImageHistory(0, false);
        bottomMenuController.history = history;
        HistoryListener historyListener = new HistoryListener(bottomMenuController);
        bottomMenuController.historyListener = historyListener;
        bottomMenuController.activity = this;
        bottomMenuController.menuView = menuViewRoot;
        bottomMenuController.undoCard = menuViewRoot.findViewById(2131297089);
        bottomMenuController.undoIcon = menuViewRoot.findViewById(2131297090);
        bottomMenuController.redoCard = menuViewRoot.findViewById(2131296884);
        bottomMenuController.redoIcon = menuViewRoot.findViewById(2131296885);

        MaterialCardView saveBtn = menuViewRoot.findViewById(2131296890);
        bottomMenuController.saveCard = saveBtn;
        bottomMenuController.saveIcon = menuViewRoot.findViewById(2131296891);
        bottomMenuController.undoCard.setOnClickListener(bottomMenuController);
        bottomMenuController.redoCard.setOnClickListener(bottomMenuController);
        bottomMenuController.saveCard.setOnClickListener(bottomMenuController);
        bottomMenuController.bind();

        ArrayList listeners = (ArrayList) history.listeners;
        // Guards against adding the listener twice, which would deliver each history change twice.
        if (!listeners.contains(historyListener)) {

            listeners.add(historyListener);
        }
        this.controller = bottomMenuController;

        String src = this.sourcePath;

        Log.d("FilePathError", src);

        // Load pipeline: BitmapFunction mode 4 reads src, EditorCallback 12 and 0 run on each
        // result before onNext (1), and failures go to EditorCallback 2.
        BitmapFunction function = new BitmapFunction(this, 4, src);
        Single inner = Single.fromCallable(function).subscribeOn(Schedulers.io());

        Scheduler sched = AndroidSchedulers.mainThread();
        Single on = inner.observeOn(sched);
        EditorCallback consumer1 = new EditorCallback(this, 12);
        Single flow = on.doOnSubscribe(consumer1);
        EditorCallback consumer2 = new EditorCallback(this, 0);

        Single chain = flow.doOnSuccess(consumer2);
        EditorCallback onNext = new EditorCallback(this, 1);
        EditorCallback onError = new EditorCallback(this, 2);
        ResultConsumer fallback = new ResultConsumer(5);

        Disposable res;

        // Same error wrapping as in saveBitmap.
        try {
            res = chain.doFinally(onNext).subscribe(onError, fallback);
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable t3) {
            Exceptions.throwIfFatal(t3);
            NullPointerException npe = new NullPointerException("subscribeActual failed");
            npe.initCause(t3);
            throw npe;
        }

        this.tasks.add(res);
    }

    @Override
    public final void onPointerCaptureChanged(boolean hasCapture) {
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Subscriptions are handled before the history is torn down, so pending loads or saves are
        // dealt with before their bitmaps are recycled.
        this.tasks.dispose();
        LiveData clear = AppUtilsKt.networkConnected;

        BottomMenuController ctrl = this.controller;
        if (ctrl != null) {
            ImageHistory history = ctrl.history;
            if (history != null) {
                HistoryListener listener = ctrl.historyListener;
                if (listener != null) {
                    ArrayList l = (ArrayList) history.listeners;
                    if (l.contains(listener)) l.remove(listener);
                }

                ImageHistory history2 = ctrl.history;

                // Recycling and clearing happen under the history's monitor. Recycled bitmaps must
                // never be drawn afterwards.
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
            // 10 is SCREEN_ORIENTATION_FULL_SENSOR, which releases the lock set in onResume.
            setRequestedOrientation(10);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();

        ActionDispatcher hookFragment = new ActionDispatcher(this, 5);

        this.getOnBackPressedDispatcher().addCallback(this, hookFragment);

        if (this.forcePortrait) {
            // 1 is SCREEN_ORIENTATION_PORTRAIT and 14 is SCREEN_ORIENTATION_LOCKED, which holds
            // whatever orientation is current.
            this.setRequestedOrientation(1);
        } else {
            this.setRequestedOrientation(14);
        }
        // The permission checked depends on API level: 34 and up needs
        // READ_MEDIA_VISUAL_USER_SELECTED, 33 needs READ_MEDIA_IMAGES, and older releases need
        // both external storage permissions. Any result other than 0 counts as not granted.
        if (!AppUtilsKt.toastShown) {
            int apiLevel = Build.VERSION.SDK_INT;
            boolean notGranted = false;

            if (apiLevel >= 34) {
                notGranted = ContextCompat.checkSelfPermission(this.getApplicationContext(), "android.permission.READ_MEDIA_VISUAL_USER_SELECTED") != 0;
            } else if (apiLevel == 33) {
                notGranted = ContextCompat.checkSelfPermission(this.getApplicationContext(), "android.permission.READ_MEDIA_IMAGES") != 0;
            } else {
                notGranted = ContextCompat.checkSelfPermission(this.getApplicationContext(), "android.permission.READ_EXTERNAL_STORAGE") != 0 || ContextCompat.checkSelfPermission(this.getApplicationContext(), "android.permission.WRITE_EXTERNAL_STORAGE") != 0;
            }
            if (notGranted) {
                Toast.makeText(this, 2131952071, 0).show();
                AppUtilsKt.toastShown = false;

                // Without the permission the editor closes right after the toast, on every resume
                // while toastShown stays false.
                finish();
            }
        }
    }
}
