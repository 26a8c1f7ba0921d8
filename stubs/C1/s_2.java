// Stand-in for a UMP consent SDK internal (the success hand-over), reached by TaskRunnable kind 6.
package C1;

import com.google.android.ump.ConsentInformation;

public final class s_2 implements Runnable {
    public final Object manager;
    public final Object listener;
    public final Object result;
    public final int kind;

    public s_2(Object manager, Object listener, Object result, int kind) {
        this.manager = manager;
        this.listener = listener;
        this.result = result;
        this.kind = kind;
    }

    /** Hands the success on to the listener. */
    @Override
    public void run() {
        ((ConsentInformation.OnConsentInfoUpdateSuccessListener) listener).onConsentInfoUpdateSuccess();
    }
}
