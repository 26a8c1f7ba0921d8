package com.lordevo.smart.printer.mobile.printshare.scanner.activities.editor.view;

import mapping.IndexedMapper;

import O6.f_2;

import U6.b_2;

import callbacks.IndexedCallback;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import f7.d_2;

import java.util.concurrent.TimeUnit;

import l5.a_2;

public class BrightnessView extends AppCompatImageView {
    public static final int DEFAULT_VALUE = 0;
    public float brightness;
    public final d_2 brightnessSubject = new d_2();

    /**
     * Values pushed by setBright pass a timed stage in milliseconds and IndexedMapper, then move
     * to workScheduler and reach IndexedCallback through P6.b_2.a(). Failures go to b_2.e.
     */
    public BrightnessView(Context context, AttributeSet attrs) throws Exception {
        super(context, attrs);
        TimeUnit unit = TimeUnit.MILLISECONDS;
        f_2 timerScheduler = e7.f_2.a;
        b_2.b(unit, "unit is null");
        b_2.b(timerScheduler, "scheduler is null");
        X6.d_2 timed = new X6.d_2(this.brightnessSubject, unit, timerScheduler);
        O6.b_2 mapped = new X6.f_2(timed).f(new IndexedMapper(this, 2));
        f_2 workScheduler = e7.f_2.b;
        b_2.b(workScheduler, "scheduler is null");
        O6.b_2 observed = new X6.f_2(mapped, workScheduler).a(P6.b_2.a());
        IndexedCallback onResult = new IndexedCallback(this, 3);
        a_2 onError = b_2.e;
        observed.d(new W6.d_2(onResult, onError));
    }

    @Override
    public final void finalize() throws Throwable {
        super.finalize();
    }

    public float getBright() {
        return this.brightness;
    }

    /**
     * The field is set before the value is pushed, so getBright returns it at once. The value is
     * kept unscaled.
     */
    public void setBright(float value) {
        this.brightness = value;
        this.brightnessSubject.g(value);
    }
}
