package app.progress;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * An indeterminate spinner: an arc that grows and shrinks once per cycle while the whole
 * spinner turns; SpinnerAnimatorListener moves it on to the next cycle and colour.
 */
public class SpinnerDrawable extends Drawable {
    public final SpinnerState state = new SpinnerState();
    public float rotation;
    public boolean restarting;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();

    public SpinnerDrawable() {
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(8f);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    /**
     * Moves the arc to the point {@code fraction} (0..1) of the running cycle: the head leads in
     * the first half, the tail catches up in the second. With {@code endOfCycle} the arc ends the
     * cycle as one short stroke, so the next one starts from where this one stopped.
     */
    public void updateState(float fraction, SpinnerState s, boolean endOfCycle) {
        float base = s.prevStartAngle;
        if (fraction < 0.5f) {
            s.startAngle = base;
            s.endAngle = base + 0.01f + 0.79f * (fraction * 2f);
        } else {
            s.startAngle = base + 0.79f * ((fraction - 0.5f) * 2f);
            s.endAngle = base + 0.8f;
        }
        s.sweepAngle = s.prevSweepAngle + 0.25f * fraction;
        if (endOfCycle) {
            s.prevStartAngle = s.endAngle;
            s.prevEndAngle = s.endAngle;
            s.prevSweepAngle = s.sweepAngle;
        }
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        float inset = paint.getStrokeWidth();
        bounds.set(getBounds());
        bounds.inset(inset, inset);
        float start = (state.startAngle + state.sweepAngle + rotation * 0.25f) * 360f;
        float sweep = (state.endAngle - state.startAngle) * 360f;
        paint.setColor(state.color != 0 ? state.color : state.colors[state.colorIndex]);
        canvas.drawArc(bounds, start, sweep, false, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
