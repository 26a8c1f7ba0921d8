/*
 * Holds a brightness value and turns each change into an asynchronous filter update. setBright
 * stores the value and pushes it into a subject that the constructor has already subscribed
 * through debounce, map and a thread hop.
 */
package com.lordevo.smart.printer.mobile.printshare.scanner.activities.editor.view;

import mapping.BrightnessFilterMapper;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.schedulers.Schedulers;

import callbacks.ColorFilterStep;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import io.reactivex.subjects.PublishSubject;

import java.util.concurrent.TimeUnit;

import io.reactivex.functions.Consumer;

public class BrightnessView extends AppCompatImageView {
    public static final int DEFAULT_VALUE = 0;
    public float brightness;
    /**
     * A PublishSubject delivers only values pushed after subscription. The constructor subscribes
     * before any setBright call can run, so none are missed apart from those that debounce drops.
     */
    public final PublishSubject<Float> brightnessSubject = PublishSubject.create();

    /**
     * Values pushed by setBright pass a timed stage in milliseconds and BrightnessFilterMapper, then move
     * to workScheduler and reach ColorFilterStep on the main thread. Failures go to
     * Functions.ON_ERROR_MISSING.
     */
    public BrightnessView(Context context, AttributeSet attrs) throws Exception {
        super(context, attrs);
        TimeUnit unit = TimeUnit.MILLISECONDS;
        Scheduler timerScheduler = Schedulers.computation();
        ObjectHelper.requireNonNull(unit, "unit is null");
        ObjectHelper.requireNonNull(timerScheduler, "scheduler is null");
        // Only the last value after a 100 ms pause goes on: calls at 0, 40 and 90 ms send just the
        // 90 ms value, at about 190 ms.
        Observable<Float> timed = this.brightnessSubject.debounce(100L, unit, timerScheduler);
        Observable mapped = timed.map(new BrightnessFilterMapper(this, 2));
        Scheduler workScheduler = Schedulers.io();
        ObjectHelper.requireNonNull(workScheduler, "scheduler is null");
        Observable observed = mapped.subscribeOn(workScheduler).observeOn(AndroidSchedulers.mainThread());
        ColorFilterStep onResult = new ColorFilterStep(this, 3);
        Consumer<Throwable> onError = Functions.ON_ERROR_MISSING;
        observed.subscribe(onResult, onError);
    }

    @Override
    public final void finalize() throws Throwable {
        super.finalize();
    }

    /**
     * Returns the value last set, which can be ahead of the image while its debounced update is
     * still pending.
     */
    public float getBright() {
        return this.brightness;
    }

    public void setBright(float value) {
        this.brightness = value;
        this.brightnessSubject.onNext(value);
    }
}
