// Stand-in for AndroidX Core's recreate follow-up runnable (package-private in the library); members called only.
package app.tasks;

public class CallbackRunnable implements Runnable {
    public CallbackRunnable(Object callback, int kind, Object token) {
    }

    public void run() {
    }
}
