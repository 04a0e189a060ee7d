package app.math;

/**
 * Small numeric helpers for animations.
 */
public final class MathUtils {
    private MathUtils() {
    }

    /**
     * The value a fraction of the way from start to end: fraction 0 gives start, 1 gives end.
     */
    public static float interpolate(float start, float fraction, float end) {
        return start + fraction * (end - start);
    }
}
