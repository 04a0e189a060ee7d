package app.gestures;

/**
 * A view's tap handler fed by SeekOnTouchListener mode 1: tapEnabled is false when the tap comes
 * more than 300 ms after the last one, and lastTapTime is the time of the last tap.
 */
public abstract class TapDetector {
    public long lastTapTime;
    public boolean tapEnabled;

    public abstract void onTap();
}
