/*
 * Holds a saturation value and applies it the same way as BrightnessView. setSaturation scales its
 * argument, stores it and pushes it into a subject subscribed in the constructor. The debounced
 * values go through the mapper off the main thread and reach ColorFilterConsumer on it.
 */
package com.lordevo.smart.printer.mobile.printshare.scanner.activities.editor.view;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.schedulers.Schedulers;

import callbacks.ColorFilterStep;

import consumers.ColorFilterConsumer;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import io.reactivex.subjects.PublishSubject;

import java.util.concurrent.TimeUnit;

import io.reactivex.functions.Consumer;

public class SaturationView extends AppCompatImageView {
    public static final int DEFAULT_VALUE = 0;
    public float saturation;
    public final PublishSubject<Float> saturationSubject = PublishSubject.create();

    /**
     * Same pipeline as BrightnessView, but with ColorFilterStep as mapper and ColorFilterConsumer
     * receiving results.
     */
    public SaturationView(Context context, AttributeSet attrs) throws Exception {
        super(context, attrs);
        TimeUnit unit = TimeUnit.MILLISECONDS;
        Scheduler timerScheduler = Schedulers.computation();
        ObjectHelper.requireNonNull(unit, "unit is null");
        ObjectHelper.requireNonNull(timerScheduler, "scheduler is null");
        // Bursts of changes collapse to the last value once input pauses for 100 ms.
        Observable<Float> timed = this.saturationSubject.debounce(100L, unit, timerScheduler);
        Observable mapped = timed.map(new ColorFilterStep(this, 4));
        Scheduler workScheduler = Schedulers.io();
        ObjectHelper.requireNonNull(workScheduler, "scheduler is null");
        // observeOn moves delivery to the Android main thread, so ColorFilterConsumer always runs
        // there.
        Observable observed = mapped.subscribeOn(workScheduler).observeOn(AndroidSchedulers.mainThread());
        ColorFilterConsumer onResult = new ColorFilterConsumer(this, 3);
        Consumer<Throwable> onError = Functions.ON_ERROR_MISSING;
        observed.subscribe(onResult, onError);
    }

    @Override
    public final void finalize() throws Throwable {
        super.finalize();
    }

    public float getSaturation() {
        return this.saturation;
    }

    public void setSaturation(float value) {
        // The argument is divided by 100, so 50 becomes 0.5. The stored value, the emitted value
        // and what getSaturation returns are all in this divided form.
        this.saturation = value / 100.0F;
        this.saturationSubject.onNext(this.saturation);
    }
}
