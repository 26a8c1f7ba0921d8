// Stand-in for an AndroidX EmojiCompat internal (the metadata load callback; emoji2 is not on the build path).
package support;

public interface LoadResultCallback {
    void onFailed(Throwable throwable);
}
