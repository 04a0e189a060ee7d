/*
 * Custom view that draws a list of amplitude samples as vertical bars with round caps, mirrored
 * about the horizontal center. Callers add Float samples to the list from getWaveformPoints and
 * then invalidate the view to redraw. The newest sample is drawn at the horizontal center and
 * older ones step leftward.
 */
package net.welretro.android.utils;

import app.callbacks.AppUtils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import net.welretro.android.R;

public class LiveWaveformView extends View {
    /**
     * The list is raw but is handed out as List<Float>, and onDraw casts each element to Float, so
     * callers must add only Float values.
     */
    public final ArrayList waveformPoints;
    public final Paint paint;

    public final float sensitivity = 0.3f;
    public final float circleRadius = 6f;

    public LiveWaveformView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint = new Paint();
        paint.setColor(AppUtils.getColorRes(R.color.colorPrimary));
        paint.setStrokeWidth(15f);
        paint.setAntiAlias(true);
        waveformPoints = new ArrayList<>();
    }

    public List<Float> getWaveformPoints() {
        return waveformPoints;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!waveformPoints.isEmpty()) {
            int width = getWidth();
            int height = getHeight();
            int centerX = width / 2;
            int centerY = height / 2;

            float x = centerX;
            for (int i = waveformPoints.size() - 1; i >= 0; i--) {
                // For example, a sample of 2500 in a view 400 px tall gives amplitude 0.5 and
                // centerY 200, so the bar runs from 100 to 300 px. Samples above 5000 reach past
                // the view's edges. In a view 600 px wide, bars sit at x = 300, 270, … 0, so 11
                // samples are visible.
                float amplitude = ((Float) waveformPoints.get(i)) / 5000.0f;
                float startY = centerY - (centerY * amplitude);
                float endY = centerY + (centerY * amplitude);
                canvas.drawLine(x, startY, x, endY, this.paint);
                canvas.drawCircle(x, startY, this.circleRadius, this.paint);
                canvas.drawCircle(x, endY, this.circleRadius, this.paint);
                x -= 30.0f;
            }
        }
    }
}
