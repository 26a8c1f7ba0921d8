// Stand-in for Firebase Crashlytics' queued key-value writer (library not served here); members called only.
package app.emoji.dispatch;

public class QueuedMapWriter {
    public Object queued;
    public Object markedMap;
    public Object metadata;
    public boolean storeFlag;
}
