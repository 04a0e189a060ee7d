/*
 * Stand-in, written for this app, for the PageIndicatorView library, which no registry here serves.
 * The app finds it in a layout and shows or hides it; setCount and setSelection give it its pages.
 * It draws one dot a page, in a row, and the selected page's dot larger and in full colour.
 */
package com.rd;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class PageIndicatorView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private final float spacing;
    private int count;
    private int selection;

    public PageIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        radius = 3 * density;
        spacing = 8 * density;
        paint.setColor(Color.WHITE);
    }

    public void setCount(int count) {
        this.count = Math.max(0, count);
        selection = Math.min(selection, Math.max(0, this.count - 1));
        requestLayout();
        invalidate();
    }

    public void setSelection(int position) {
        if (position >= 0 && position < count) {
            selection = position;
            invalidate();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = (int) (count * 2 * radius + Math.max(0, count - 1) * spacing + 2 * radius)
                + getPaddingLeft() + getPaddingRight();
        int height = (int) (4 * radius) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (count == 0) {
            return;
        }
        float rowWidth = count * 2 * radius + (count - 1) * spacing;
        float x = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - rowWidth) / 2f + radius;
        float y = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        for (int i = 0; i < count; i++) {
            boolean selected = i == selection;
            paint.setAlpha(selected ? 255 : 110);
            canvas.drawCircle(x, y, selected ? radius * 1.4f : radius, paint);
            x += 2 * radius + spacing;
        }
    }
}
