package unnamed;

/**
 * An entry of the throttled rect-change callbacks. lastDispatch is the time of its last call,
 * Long.MIN_VALUE before the first; dispatchDraw is the callback.
 */
public abstract class DrawCallbackNode {
    public final long startTime;
    public final long frameInterval;
    public long lastDispatch = Long.MIN_VALUE;

    protected DrawCallbackNode(long startTime, long frameInterval) {
        this.startTime = startTime;
        this.frameInterval = frameInterval;
    }

    public abstract void dispatchDraw(long startTime, long frameInterval, long start, long end, float[] matrix);
}
