/*
 * Handles the image editor's button clicks, with type choosing the behaviour: type 0 commits the
 * tool panel named by the activity's editMode, and any other type saves the image behind a
 * one-second repeat guard. The sticker, mirror, flip and paint tools build an RxJava Single, and
 * the canvas tool an Observable. Their start and end callbacks run on the main thread, and the
 * resulting observer is registered with that panel's disposable holder so the work can be
 * cancelled. Rotate, crop, brightness and saturation work on the click thread: when something
 * changed they call setBitmap with true, and then closeTool.
 */
package app.editor;

import editor.ToolApplyTask;

import app.task.BitmapFunction;

import editor.RxChainStep;

import editor.ui.BrightnessPanel;
import editor.ui.CropPanel;
import editor.ui.FlipPanel;
import editor.ui.PanelCallback;
import editor.ui.PanelStep;
import editor.ui.RotatePanel;
import editor.ui.RotateStep;
import editor.ui.SaturationPanel;
import editor.ui.StickerEditorFragment;

import editor.ui.MirrorStep;
import editor.ui.MirrorPanel;

import app.paint.EditCallback;
import app.paint.PaintEditorFragment;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.observers.ConsumerSingleObserver;
import io.reactivex.schedulers.Schedulers;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.View;

import com.lordevo.smart.printer.mobile.printshare.scanner.activities.editor.EditImageActivity;

public final class EditImageClickListener implements View.OnClickListener {

    /**
     * 0 selects the apply-tool behaviour; every other value selects save.
     */
    public final int type;
    public final EditImageActivity activity;

    public EditImageClickListener(EditImageActivity editImageActivity, int i) {
        type = i;
        activity = editImageActivity;
    }

    @Override
    public final void onClick(View v) {

        switch (type) {
            case 0:
                EditImageActivity editImageActivity = activity;
                // Tools 1 to 9 each commit their own panel. Any other editMode value does
                // nothing.
                switch (editImageActivity.editMode) {
                    case 1: {
                        StickerEditorFragment sticker = editImageActivity.stickerFragment;
                        // Earlier sticker work still held by the tracker is cleared before the new
                        // job is started and added.
                        sticker.tracker.clear();

                        Bitmap bitmap = sticker.activity.currentBitmap;

                        // The callable captures currentBitmap at click time and runs on the
                        // computation scheduler; observeOn later moves the callbacks to the main
                        // thread.
                        Single single = Single.fromCallable(new BitmapFunction(sticker, 7, bitmap)).subscribeOn(Schedulers.computation());
                        Scheduler mainThread = AndroidSchedulers.mainThread();
                        // These are the Single's hooks: 0 runs on subscribe, 1 in doFinally after
                        // success, error or dispose, 2 receives the result and 3 receives the
                        // error.
                        PanelStep onStart = new PanelStep(sticker, 0);
                        PanelStep onEnd = new PanelStep(sticker, 1);
                        ConsumerSingleObserver observer = new ConsumerSingleObserver(new PanelStep(sticker, 2), new PanelStep(sticker, 3));
                        // A NullPointerException passes through, any other failure is wrapped in one
                        try {
                            single.observeOn(mainThread).doOnSubscribe(onStart).doFinally(onEnd).subscribe(observer);
                        } catch (NullPointerException e) {
                            throw e;
                        } catch (Throwable e) {
                            Exceptions.throwIfFatal(e);
                            NullPointerException npe = new NullPointerException("subscribeActual failed");
                            npe.initCause(e);
                            throw npe;
                        }
                        // The observer is added to the tracker only after subscribing returns. If
                        // subscribing throws, it is never added.
                        sticker.tracker.add(observer);

                        break;
                    }
                    case 2:
                        RotatePanel rotate = editImageActivity.rotatePanel;

                        // This is a reference comparison. If the panel's source is still the
                        // activity's current bitmap, closeTool runs and resultBitmap is not
                        // applied.
                        if (rotate.sourceBitmap == rotate.activity.currentBitmap) {
                            rotate.closeTool();
                        } else {
                            rotate.activity.setBitmap(rotate.resultBitmap, true);
                            rotate.closeTool();
                        }
                        break;
                    case 3: {
                        MirrorPanel save = editImageActivity.sessionState;

                        // subscribeOn uses the main thread here, so unlike the other async tools,
                        // this callable also runs on the main thread.
                        Single single = Single.fromCallable(new ToolApplyTask(save, 4)).subscribeOn(AndroidSchedulers.mainThread());
                        Scheduler mainThread = AndroidSchedulers.mainThread();
                        MirrorStep onStart = new MirrorStep(save, 0);
                        MirrorStep onEnd = new MirrorStep(save, 1);
                        ConsumerSingleObserver observer = new ConsumerSingleObserver(new MirrorStep(save, 2), new MirrorStep(save, 3));
                        // This uses the same wrapping as the sticker case. A failure other than
                        // NullPointerException goes to Exceptions.throwIfFatal and is rethrown as a
                        // NullPointerException with that failure as its cause.
                        try {
                            single.observeOn(mainThread).doOnSubscribe(onStart).doFinally(onEnd).subscribe(observer);
                        } catch (NullPointerException e) {
                            throw e;
                        } catch (Throwable e) {
                            Exceptions.throwIfFatal(e);
                            NullPointerException npe = new NullPointerException("subscribeActual failed");
                            npe.initCause(e);
                            throw npe;
                        }
                        // Registered with the mirror panel's own disposables, not the activity's.
                        save.disposables.add(observer);

                        break;
                    }
                    case 4: {
                        FlipPanel flip = editImageActivity.flipPanel;

                        // An angle of 0 or any whole turn counts as no rotation. For example, 720
                        // % 360 == 0 closes the tool, while 450 % 360 == 90 starts the bitmap
                        // work.
                        if (flip.rotateView.getRotateAngle() == 0 || flip.rotateView.getRotateAngle() % 360 == 0) {
                            flip.closeTool();
                        } else {
                            Single single = Single.fromCallable(new BitmapFunction(flip, 6, flip.activity.currentBitmap)).subscribeOn(Schedulers.computation());
                            Scheduler mainThread = AndroidSchedulers.mainThread();
                            RotateStep onStart = new RotateStep(flip, 0);
                            RotateStep onEnd = new RotateStep(flip, 1);
                            // The success hook is a RotateStep bound to this panel. The error hook
                            // is an RxChainStep(13), which is also used by the paint case.
                            ConsumerSingleObserver observer = new ConsumerSingleObserver(new RotateStep(flip, 2), new RxChainStep(13));
                            try {
                                single.observeOn(mainThread).doOnSubscribe(onStart).doFinally(onEnd).subscribe(observer);
                            } catch (NullPointerException e) {
                                throw e;
                            } catch (Throwable e) {
                                Exceptions.throwIfFatal(e);
                                NullPointerException npe = new NullPointerException("subscribeActual failed");
                                npe.initCause(e);
                                throw npe;
                            }
                            flip.disposables.add(observer);
                        }
                        break;
                    }
                    case 5: {
                        // selectView(null) runs on the click thread before the background work is started.
                        editImageActivity.activeCanvasEditor.selectView(null);
                        // The callable runs on the io scheduler and both PanelCallbacks run on the
                        // main thread. Unlike the Single cases, there are no subscribe or finally
                        // hooks, and subscribe returns the Disposable directly.
                        Observable source = Observable.fromCallable(new ToolApplyTask(editImageActivity.activeCanvasEditor, 3));
                        Scheduler scheduler = Schedulers.io();
                        ObjectHelper.requireNonNull(scheduler, "scheduler is null");
                        Observable completable = source.subscribeOn(scheduler).observeOn(AndroidSchedulers.mainThread());
                        Disposable observer = completable.subscribe(new PanelCallback(editImageActivity.activeCanvasEditor, 0), new PanelCallback(editImageActivity.activeCanvasEditor, 1));
                        // The observer is added only after the observable is subscribed.
                        editImageActivity.activeCanvasEditor.disposables.add(observer);
                        break;
                    }
                    case 6: {
                        PaintEditorFragment paint = editImageActivity.paintFragment;

                        // The callable's result passes through RxChainStep(14) before the main
                        // thread sees it. Both run on the computation scheduler.
                        Single single = Single.fromCallable(
                                        new BitmapFunction(paint, 8, paint.activity.currentBitmap))
                                .map(new RxChainStep(14))
                                .subscribeOn(Schedulers.computation());
                        Scheduler mainThread = AndroidSchedulers.mainThread();
                        EditCallback onStart = new EditCallback(paint, 0);
                        EditCallback onEnd = new EditCallback(paint, 1);
                        ConsumerSingleObserver observer = new ConsumerSingleObserver(new EditCallback(paint, 2), new RxChainStep(13));
                        try {
                            single.observeOn(mainThread).doOnSubscribe(onStart).doFinally(onEnd).subscribe(observer);
                        } catch (NullPointerException e) {
                            throw e;
                        } catch (Throwable e) {
                            Exceptions.throwIfFatal(e);
                            NullPointerException npe = new NullPointerException("subscribeActual failed");
                            npe.initCause(e);
                            throw npe;
                        }
                        // Registered with the paint fragment's lifecycleHelper, not a disposables
                        // field.
                        paint.lifecycleHelper.add(observer);

                        break;
                    }
                    case 7:
                        CropPanel crop = editImageActivity.cropPanel;
                        Bitmap bitmap1 = crop.croppedBitmap;
                        // The crop is committed only when a cropped bitmap exists and at least one
                        // offset is nonzero. For example, offsets (0,0) just close the tool, while
                        // (12,0) sets the cropped bitmap.
                        if (bitmap1 != null && (crop.offsetX != 0 || crop.offsetY != 0)) {
                            crop.activity.setBitmap(bitmap1, true);
                        }
                        crop.closeTool();
                        break;
                    case 8:
                        BrightnessPanel brightness = editImageActivity.brightnessPanel;

                        // The slider midpoint means no change. For example, with max 200 a
                        // progress of 100 closes without touching the bitmap, and 101 applies the
                        // filter.
                        if (brightness.seekBar.getProgress() == brightness.seekBar.getMax() / 2) {
                            brightness.closeTool();

                        } else {
                            // Reads the bitmap currently shown in the panel's preview ImageView.
                            // It assumes the drawable is a BitmapDrawable, otherwise the cast
                            // throws ClassCastException.
                            Bitmap copy = ((BitmapDrawable) brightness.imageView.getDrawable()).getBitmap();

                            EditImageActivity editImageActivity1 = brightness.activity;
                            float bright = brightness.imageView.getBright();
                            ColorMatrix colorMatrix = new ColorMatrix();
                            colorMatrix.setSaturation(0.0F);
                            // set() replaces all 20 entries, so the 4x5 matrix keeps each channel
                            // and adds bright to the red, green and blue offsets. For example,
                            // with bright 20, a red value of 100 becomes 120, and values clamp at
                            // 255.
                            colorMatrix.set(new float[]{1.0F, 0.0F, 0.0F, 0.0F, bright, 0.0F, 1.0F, 0.0F, 0.0F, bright, 0.0F, 0.0F, 1.0F, 0.0F, bright, 0.0F, 0.0F, 0.0F, 1.0F, 0.0F});

                            ColorMatrixColorFilter colorFilter = new ColorMatrixColorFilter(colorMatrix);

                            Paint paint = new Paint();
                            paint.setColorFilter(colorFilter);
                            // copy makes a mutable ARGB_8888 bitmap. Drawing that copy onto its
                            // own Canvas through the filtered Paint replaces its pixels with the
                            // filtered values.
                            Bitmap bitmap = copy.copy(Bitmap.Config.ARGB_8888, true);
                            new Canvas(bitmap).drawBitmap(bitmap, 0.0F, 0.0F, paint);

                            // true is passed because this is a real edit, unlike the initial image
                            // load.
                            editImageActivity1.setBitmap(bitmap, true);
                            brightness.closeTool();
                        }
                        break;
                    case 9:
                        SaturationPanel saturation = editImageActivity.saturationPanel;
                        // A full slider means unchanged colour. For example, with max 100,
                        // progress 100 closes the tool and 99 applies the reduced saturation.
                        if (saturation.seekBar.getProgress() == saturation.seekBar.getMax()) {
                            saturation.closeTool();
                        } else {
                            Bitmap bitmap = ((BitmapDrawable) saturation.imageView.getDrawable()).getBitmap();
                            EditImageActivity editImageActivity2 = saturation.activity;
                            float saturation1 = saturation.imageView.getSaturation();


                            // If the drawable has no bitmap, this stays null and setBitmap is
                            // given null.
                            Bitmap createBitmap = null;

                            if (bitmap != null) {
                                ColorMatrix colorMatrix = new ColorMatrix();
                                // setSaturation takes the preview's current value, where 0 gives
                                // greyscale and 1 leaves colours as they are.
                                colorMatrix.setSaturation(saturation1);
                                ColorMatrixColorFilter colorFilter = new ColorMatrixColorFilter(
                                        colorMatrix);
                                Paint paint = new Paint();
                                paint.setColorFilter(colorFilter);
                                createBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
                                new Canvas(createBitmap).drawBitmap(createBitmap, 0, 0, paint);
                            }
                            editImageActivity2.setBitmap(createBitmap, true);

                            saturation.closeTool();
                        }
                        break;
                }
                // Returning here keeps the tool case from falling into the save branch below.
                return;
            default:
                // Ignore repeated clicks within one second
                if(SystemClock.elapsedRealtime() - activity.lastActionTime < 1000L)
                    return;

                // The timestamp updates only on accepted clicks. For example, clicks at 5000 ms
                // and 5600 ms: the second is ignored and lastActionTime stays 5000, so a click at
                // 6100 ms is accepted.
                activity.lastActionTime = SystemClock.elapsedRealtime();
                activity.saveBitmap();
        }
    }
}
