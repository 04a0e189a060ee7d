/*
 * Stand-in, written for this app, for the WaveformSeekBar library, which no registry here serves.
 * Only what the app uses: setSample/setSampleFrom (the bar heights), setProgress (a percentage, 0 to 100)
 * and setOnProgressChanged. It draws one rounded bar a sample, scaled to the largest, in the progress colour
 * up to the progress and in a pale colour after it; a drag on the enabled bar moves the progress and tells
 * the listener with fromUser true.
 */
package com.masoudss.lib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

public class WaveformSeekBar extends View {

    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bar = new RectF();
    private final float barWidth;
    private final float barGap;
    private int[] sample = new int[0];
    private float progress;
    private SeekBarOnProgressChanged onProgressChanged;

    public WaveformSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        barWidth = 3 * density;
        barGap = 2 * density;
        TypedValue value = new TypedValue();
        int accent = Color.WHITE;
        if (context.getTheme().resolveAttribute(android.R.attr.colorAccent, value, true)
                && value.type >= TypedValue.TYPE_FIRST_COLOR_INT && value.type <= TypedValue.TYPE_LAST_COLOR_INT) {
            accent = value.data;
        }
        progressPaint.setColor(accent);
        backgroundPaint.setColor(Color.LTGRAY);
    }

    public void setSample(int[] sample) {
        this.sample = sample != null ? sample : new int[0];
        invalidate();
    }

    public void setSampleFrom(int[] samples) {
        setSample(samples);
    }

    public void setProgress(float progress) {
        updateProgress(progress, false);
    }

    public void setOnProgressChanged(SeekBarOnProgressChanged onProgressChanged) {
        this.onProgressChanged = onProgressChanged;
    }

    private void updateProgress(float value, boolean fromUser) {
        progress = Math.max(0f, Math.min(100f, value));
        invalidate();
        if (onProgressChanged != null) {
            onProgressChanged.onProgressChanged(this, progress, fromUser);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = sample.length;
        if (count == 0) {
            return;
        }
        float left = getPaddingLeft();
        float width = getWidth() - left - getPaddingRight();
        float top = getPaddingTop();
        float height = getHeight() - top - getPaddingBottom();
        // As many bars as fit; more samples than bars are picked evenly.
        int bars = Math.max(1, Math.min(count, (int) ((width + barGap) / (barWidth + barGap))));
        float step = width / bars;
        int max = 1;
        for (int s : sample) {
            max = Math.max(max, Math.abs(s));
        }
        float progressX = left + width * progress / 100f;
        float radius = barWidth / 2f;
        for (int i = 0; i < bars; i++) {
            int s = Math.abs(sample[(int) ((long) i * count / bars)]);
            float barHeight = Math.max(barWidth, height * s / max);
            float x = left + i * step + (step - barWidth) / 2f;
            bar.set(x, top + (height - barHeight) / 2f, x + barWidth, top + (height + barHeight) / 2f);
            canvas.drawRoundRect(bar, radius, radius, x < progressX ? progressPaint : backgroundPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                // fall through: a tap moves the progress too
            case MotionEvent.ACTION_MOVE:
                if (width > 0) {
                    updateProgress((event.getX() - getPaddingLeft()) / width * 100f, true);
                }
                return true;
            case MotionEvent.ACTION_UP:
                performClick();
                return true;
            case MotionEvent.ACTION_CANCEL:
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
