package com.lordevo.smart.printer.mobile.printshare.scanner.activities.editor.view;

import O6.f_2;

import U6.b_2;

import callbacks.IndexedCallback;

import consumers.IndexedConsumer;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import f7.d_2;

import java.util.concurrent.TimeUnit;

import l5.a_2;

public class SaturationView extends AppCompatImageView {
    public static final int DEFAULT_VALUE = 0;
    public float saturation;
    public final d_2 saturationSubject = new d_2();

    /**
     * Same pipeline as BrightnessView, but with IndexedCallback as mapper and IndexedConsumer
     * receiving results.
     */
    public SaturationView(Context context, AttributeSet attrs) throws Exception {
        super(context, attrs);
        TimeUnit unit = TimeUnit.MILLISECONDS;
        f_2 timerScheduler = e7.f_2.a;
        b_2.b(unit, "unit is null");
        b_2.b(timerScheduler, "scheduler is null");
        X6.d_2 timed = new X6.d_2(this.saturationSubject, unit, timerScheduler);
        O6.b_2 mapped = new X6.f_2(timed).f(new IndexedCallback(this, 4));
        f_2 workScheduler = e7.f_2.b;
        b_2.b(workScheduler, "scheduler is null");
        O6.b_2 observed = new X6.f_2(mapped, workScheduler).a(P6.b_2.a());
        IndexedConsumer onResult = new IndexedConsumer(this, 3);
        a_2 onError = b_2.e;
        observed.d(new W6.d_2(onResult, onError));
    }

    @Override
    public final void finalize() throws Throwable {
        super.finalize();
    }

    public float getSaturation() {
        return this.saturation;
    }

    /**
     * Input is in hundredths: 50 stores and pushes 0.5. getSaturation returns the scaled value, so
     * setSaturation(getSaturation()) divides again.
     */
    public void setSaturation(float value) {
        this.saturation = value / 100.0F;
        this.saturationSubject.g(this.saturation);
    }
}
