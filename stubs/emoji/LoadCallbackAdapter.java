// Stand-in for an AndroidX EmojiCompat internal (hands a load result on and shuts the executor down; emoji2 is not on the build path).
package emoji;

import java.util.concurrent.ThreadPoolExecutor;

import support.LoadResultCallback;

public class LoadCallbackAdapter {
    private final LoadResultCallback callback;
    private final ThreadPoolExecutor executor;

    public LoadCallbackAdapter(LoadResultCallback callback, ThreadPoolExecutor executor) {
        this.callback = callback;
        this.executor = executor;
    }

    public void onFailed(Throwable throwable) {
        try {
            callback.onFailed(throwable);
        } finally {
            executor.shutdown();
        }
    }
}
