/*
 * Process-wide stack of reusable S7.j objects linked through their f field and guarded by the
 * SegmentPool class lock. take pops the head, or allocates a new one when the stack is empty.
 * recycle pushes an object back only while byteCount stays within 65536, which is eight 8192-byte
 * entries.
 */
package app.lambdas;

/** Keeps at most 64 KiB of recycled 8 KiB segments. */
public abstract class SegmentPool {
    public static S7.j head;
    public static long byteCount;

    public static S7.j take() {
        S7.j segment;
        synchronized (SegmentPool.class) {
            segment = head;
            if (segment != null) {
                head = segment.f;
                segment.f = null;
                byteCount -= 8192;
            } else {
                segment = new S7.j();
            }
        }
        return segment;
    }

    public static void recycle(S7.j segment) {
        // Objects still linked through f or g are refused with IllegalArgumentException, and those
        // with d set are never pooled; this check runs outside the lock.
        if (segment.f != null || segment.g != null) {
            throw new IllegalArgumentException();
        } else if (!segment.d) {
            synchronized (SegmentPool.class) {
                long j = byteCount + 8192;
                // A full pool silently drops the object: at 65536 pooled bytes, 65536 + 8192 =
                // 73728 exceeds the cap.
                if (j <= 65536) {
                    byteCount = j;
                    segment.f = head;
                    segment.c = 0;
                    segment.b = 0;
                    head = segment;
                }
            }
        }
    }
}
