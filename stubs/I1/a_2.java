// Stand-in for a measurement SDK internal base (play-services-measurement, not served here): hands out its log channels.
package I1;

import android.util.Log;

import com.google.android.gms.internal.ads.Ya;

public class a_2 {
    private final Channels channels = new Channels();

    public Channels i() {
        return channels;
    }

    /** Error channels I-K, warning channels L-N, then info, verbose and debug. */
    public static class Channels {
        public final Ya I = new Ya(Log.ERROR), J = new Ya(Log.ERROR), K = new Ya(Log.ERROR);
        public final Ya L = new Ya(Log.WARN), M = new Ya(Log.WARN), N = new Ya(Log.WARN);
        public final Ya O = new Ya(Log.INFO), P = new Ya(Log.VERBOSE), Q = new Ya(Log.DEBUG);
    }
}
