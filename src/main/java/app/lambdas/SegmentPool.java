package app.lambdas;

public abstract class SegmentPool {
    public static long byteCount;
}
