package app.progress;

/**
 * The arc a SpinnerDrawable draws: its angles now and at the start of the running cycle, the
 * colours it steps through and the one in use.
 */
public final class SpinnerState {
    public float startAngle;
    public float endAngle;
    public float sweepAngle;
    public float prevStartAngle;
    public float prevEndAngle;
    public float prevSweepAngle;
    public int[] colors = {0xFF000000};
    public int colorIndex;
    public int color;
    public boolean pendingReset;

    public void setColorIndex(int index) {
        colorIndex = index;
        color = colors[colorIndex];
    }
}
