/*
 * Holds the path, paints and derived colors used to draw a shadow in one base color. The
 * constructor first runs applyColor with black, which gives the fill paint the strongest variant,
 * then makes the stroke paint transparent. It then builds a dithered fill-style blur paint and
 * copies it into the spot paint. The static color and stop arrays are paired by length and shared
 * by every instance.
 */
package app.shadow;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import androidx.core.graphics.ColorUtils;

public final class ShadowRenderer {

    public final Path path = new Path();
    public final Paint strokePaint = new Paint();
    public final Paint fillPaint = new Paint();
    public final Paint blurPaint;
    public final Paint spotPaint;

    public int alphaStrong;
    public int alphaMedium;
    public int alphaNone;

    /**
     * Field initializers have already created the path, stroke paint and fill paint, so applyColor
     * can set the fill color before the blur and spot paints exist.
     */
    public ShadowRenderer() {
        applyColor(Color.BLACK);
        strokePaint.setColor(Color.TRANSPARENT);

        blurPaint = new Paint(Paint.DITHER_FLAG);
        blurPaint.setStyle(Paint.Style.FILL);
        // The spot paint starts as a copy of the blur paint's flags and style.
        spotPaint = new Paint(blurPaint);
    }

    /**
     * Keeps the RGB of color and swaps only its alpha: black gives 0x44000000 (68), 0x14000000
     * (20) and fully transparent (0).
     */
    public final void applyColor(int color) {
        alphaStrong = ColorUtils.setAlphaComponent(color, 68);
        alphaMedium = ColorUtils.setAlphaComponent(color, 20);
        alphaNone = ColorUtils.setAlphaComponent(color, 0);
        fillPaint.setColor(alphaStrong);
    }

    /**
     * shadowColors pairs with the three shadowStops and spotColors with the four spotStops; all
     * entries are zero until written.
     */
    public final static int[] shadowColors = new int[3];
    public final static int[] spotColors   = new int[4];

    public final static float[] shadowStops = new float[] {0.0f, 0.5f, 1.0f};
    public final static float[] spotStops = new float[] {0.0f, 0.0f, 0.5f, 1.0f};


}
