/*
 * Builds a cut corner for a Material shape: a straight line from (0, d) on the left edge to (d, 0)
 * on the top edge, where d is currentShadowAngle times interpolation.
 */
package app.animation;

import com.google.android.material.shape.CornerTreatment;
import com.google.android.material.shape.ShapePath;

public final class CirclePathTransform extends CornerTreatment {

    public CirclePathTransform() {
        super();
    }

    @Override
    public final void getCornerPath(ShapePath path, float angle, float interpolation, float currentShadowAngle) {
        float distance = currentShadowAngle * interpolation;
        path.reset(0.0f, distance, 180.0f, 90.0f);
        // The sine factors evaluate to 1 and 0, so for currentShadowAngle 20 and interpolation 0.5
        // the line runs from (0, 10) to (10, 0).
        path.lineTo((float) (Math.sin(Math.toRadians(90.0f)) * ((double) interpolation) * ((double) currentShadowAngle)), (float) (Math.sin(Math.toRadians(0.0f)) * ((double) interpolation) * ((double) currentShadowAngle)));
    }
}
