/*
 * Draws lines over a RecyclerView that uses a CarouselLayoutManager, with one drawLine call per
 * entry in items. Every line sits at x = 0 and runs from the layout manager's I() value down to o
 * minus F(). One Paint is shared by all passes, and its width and color are set again on every
 * draw.
 */
package carousel;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import androidx.recyclerview.widget.RecyclerView;

import colors.ColorMath;

import com.google.android.material.carousel.CarouselLayoutManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import recycler.ViewDecoration;

public final class CarouselDecoration extends ViewDecoration
{
    public final Paint linePaint = new Paint();
    public final List<CarouselLine> items = new ArrayList<>();

    public CarouselDecoration() {
        this.linePaint.setStrokeWidth(5.0f);
        this.linePaint.setColor(-65281);
    }

    @Override
    public void drawOver(Canvas canvas, RecyclerView recyclerView) {
        // getDimension returns pixels, so the constructor's width of 5 only lasts until the first
        // draw.
        float strokeWidth = recyclerView.getResources().getDimension(2131165461);
        this.linePaint.setStrokeWidth(strokeWidth);
        for (CarouselLine item : items) {
            ThreadLocal threadLocal = ColorMath.cache;
            // This is the blend weight. With 1 for the first color and 0 for the second, each
            // channel comes out equal to the first color's, for example alpha = a1 * 1 + a2 * 0 =
            // a1.
            float weight = 1.0f - 0.0f;
            int color = -65281;
            float alpha = (Color.alpha(color) * weight) + (Color.alpha(-16776961) * 0.0f);
            float red = (Color.red(color) * weight) + (Color.red(-16776961) * 0.0f);
            float green = (Color.green(color) * weight) + (Color.green(-16776961) * 0.0f);
            float blue = (weight * Color.blue(color)) + (0.0f * Color.blue(-16776961));
            this.linePaint.setColor(Color.argb((int)alpha, (int)red, (int)green, (int)blue));
            // The cast throws ClassCastException if the RecyclerView has any other layout manager.
            float top = ((CarouselLayoutManager)recyclerView.getLayoutManager()).I();
            android.graphics.Paint paint = this.linePaint;
            CarouselLayoutManager carouselLayoutManager = (CarouselLayoutManager)recyclerView.getLayoutManager();
            int bottom = carouselLayoutManager.o - carouselLayoutManager.F();
            canvas.drawLine(0, top, 0, (float)bottom, paint);
        }
    }
}
