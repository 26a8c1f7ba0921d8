// Stand-in for a Lottie internal (the animation drawable's update mode, layer and animator, obfuscated name); members read only.
package o1;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

public class v_2 extends Drawable {
    public a_2 l0;
    public w1.c_2 Q;
    public final Progress y = new Progress();

    /** The animator's current progress. */
    public static class Progress {
        public float value;

        public float b() {
            return value;
        }
    }

    @Override
    public void draw(Canvas canvas) {
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
