/*
 * Tints colors that match the theme background. The constructor reads an on/off flag, a contrast
 * value, an outline color and the background color from theme attributes, plus the screen density.
 * applyContrast then blends a matching color by a factor that grows with a pixel amount.
 */
package app.color;

import android.content.Context;
import android.graphics.Color;

import app.graphics.ColorUtils;

import com.bumptech.glide.AppHelpers;

public final class ColorContrastHelper {
    /**
     * Math.round(5.1000000000000005) yields 5, so the outline overlay is almost fully transparent.
     */
    public static final int OUTLINE_ALPHA = (int) Math.round(5.1000000000000005);
    public final boolean enabled;
    public final int contrast;
    public final int outlineColor;
    public final int backgroundColor;
    public final float density;

    public ColorContrastHelper(Context context) {
        boolean z = false;
        if (io.sentry.config.UiHelpers.getThemeBoolean(context, 2130969031, false)) {
            z = true;
        }
        this.enabled = z;
        this.contrast = AppHelpers.resolveInteger(context, 2130969030, 0);
        this.outlineColor = AppHelpers.resolveInteger(context, 2130969029, 0);
        this.backgroundColor = AppHelpers.resolveInteger(context, 2130968881, 0);
        this.density = context.getResources().getDisplayMetrics().density;
    }

    public int applyContrast(int color, float px) {
        if (!enabled || ColorUtils.withAlpha(color, 255) != backgroundColor) {
            return color;
        }
        float density = this.density;
        float factor = 0f;
        if (!(density <= 0) && !(px <= 0)) {
            // Example: px equal to density gives log1p(1) ≈ 0.693, times 4.5 plus 2 ≈ 5.12, over
            // 100 ≈ 0.051. A zero or negative density or px keeps the factor at 0.
            factor = Math.min((((float) Math.log1p(px / density)) * 4.5f + 2f) / 100f, 1f);
        }
        int original = Color.alpha(color);
        int blended = AppHelpers.R(ColorUtils.withAlpha(color, 255), factor, contrast);
        if (factor > 0 && outlineColor != 0) {
            blended = ColorUtils.compositeOver(ColorUtils.withAlpha(outlineColor, OUTLINE_ALPHA), blended);
        }
        return ColorUtils.withAlpha(blended, original);
    }
}
