/*
 * Static helpers that call WindowInsets.Builder and
 * MediaCodecInfo.VideoCapabilities.PerformancePoint members directly, passing every argument
 * through unchanged; each method is a single call with no checks.
 */
package compat;

import android.graphics.Insets;
import android.media.MediaCodecInfo;
import android.view.WindowInsets;

public abstract class WindowInsetsHelper {
    /**
     * Starts an empty builder; copyBuilder instead starts from the values of an existing
     * WindowInsets.
     */
    public static WindowInsets.Builder createBuilder() {
        return new WindowInsets.Builder();
    }

    public static WindowInsets.Builder copyBuilder(WindowInsets windowInsets) {
        return new WindowInsets.Builder(windowInsets);
    }

    /**
     * Does nothing and returns at once.
     */
    public static void noop() {
    }

    /**
     * Each setter below changes only the given builder and returns nothing, so the caller keeps
     * the builder and calls build itself.
     */
    public static void setMandatorySystemGestureInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setMandatorySystemGestureInsets(insets);
    }

    public static void setStableInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setStableInsets(insets);
    }

    public static void setSystemGestureInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setSystemGestureInsets(insets);
    }

    public static void setSystemWindowInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setSystemWindowInsets(insets);
    }

    public static void setTappableElementInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setTappableElementInsets(insets);
    }

    /**
     * Describes a video performance point of width by height pixels at frameRate frames per
     * second.
     */
    public static MediaCodecInfo.VideoCapabilities.PerformancePoint createPerformancePoint(int width, int height, int frameRate) {
        return new MediaCodecInfo.VideoCapabilities.PerformancePoint(width, height, frameRate);
    }
}
