package app.animation;

import com.bumptech.glide.d;

public final class CirclePathTransform extends d {

    public CirclePathTransform() {
        super(0);
    }

    @Override
    public final void q(ShapePath path, float currentShadowAngle, float interpolation) {
        // Radius grows with interpolation, e.g. angle 10 at 0.5 gives 5.
        float distance = currentShadowAngle * interpolation;
        path.d(distance, 180.0f, 90.0f);
        // sin 90° is 1 and sin 0° is 0, so this point is (distance, 0) up to rounding.
        path.c((float) (Math.sin(Math.toRadians(90.0f)) * ((double) interpolation) * ((double) currentShadowAngle)), (float) (Math.sin(Math.toRadians(0.0f)) * ((double) interpolation) * ((double) currentShadowAngle)));
    }
}
