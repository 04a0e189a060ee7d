/*
 * Turns a ShapeAppearanceModel and a bounds rectangle into an Android Path. Each corner's
 * ShapePath is produced in its own local frame, then placed by a matrix that rotates it and moves
 * it onto the matching corner of the bounds. Each edge is placed by a matrix anchored at the end
 * of the corner before it, with the same rotation. Corners and edges are visited clockwise from
 * top-right to form one closed outline, and an edge that overlaps a corner is drawn separately and
 * merged by union at the end. When a shadow callback is given, the transformed shadow operations
 * of each corner and edge are also stored on the callback's drawable.
 */
package shape;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.BitSet;

import corners.CornerTreatment;

public final class ShapePathProvider {
    /**
     * Holds the shared instance of the path provider.
     */
    public static final class Holder {
        /**
         * The JVM creates this instance when Holder is first used, so the shared provider is built
         * lazily and only once.
         */
        public static final ShapePathProvider INSTANCE = new ShapePathProvider();
    }

    /**
     * Scratch state that every calculatePath call overwrites instead of allocating anew, so calls
     * on one instance must not overlap.
     */
    public final ShapePath[] cornerPaths = new shape.ShapePath[4];
    public final Matrix[] cornerTransforms = new Matrix[4];
    public final Matrix[] edgeTransforms = new Matrix[4];
    public final PointF cornerPoint = new PointF();
    public final Path overlappedEdgePath = new Path();
    public final Path rectPath = new Path();
    public final shape.ShapePath edgePath = new ShapePath();
    public final float[] point = new float[2];
    public final float[] edgePoint = new float[2];
    public final Path edgeClipPath = new Path();
    public final Path intersectPath = new Path();
    /**
     * Always true, so every edge goes through the corner-overlap check.
     */
    public final boolean intersectionEnabled = true;

    public ShapePathProvider() {
        for (int i = 0; i < 4; ++i) {
            cornerPaths[i] = new shape.ShapePath();
            cornerTransforms[i] = new Matrix();
            edgeTransforms[i] = new Matrix();
        }
    }

    /**
     * The first loop must finish before the second starts, because drawing edge i needs the start
     * point of corner i+1. That point exists only once all four corner paths and transforms are
     * computed. interpolation is passed unchanged to every corner and edge treatment.
     */
    public final void calculatePath(
            ShapeAppearanceModel shapeAppearanceModel,
            float interpolation,
            RectF bounds,
            MaterialShapeDrawable.ShapeDrawableCallback shadowCompatOperationCallback,
            Path path) {
        // rewind empties each path but keeps its allocated storage for reuse on the next call.
        path.rewind();
        overlappedEdgePath.rewind();
        rectPath.rewind();
        rectPath.addRect(bounds, Path.Direction.CW);
        // Index 0 is top-right, 1 bottom-right, 2 bottom-left and 3 top-left. The three switches
        // below must keep this same mapping for size, treatment and anchor point.
        for (int index = 0; index < 4; ++index) {
            final CornerSize cs;
            switch (index) {
                case 1:
                    cs = shapeAppearanceModel.bottomRightCornerSize;
                    break;
                case 2:
                    cs = shapeAppearanceModel.bottomLeftCornerSize;
                    break;
                case 3:
                    cs = shapeAppearanceModel.topLeftCornerSize;
                    break;
                default:
                    cs = shapeAppearanceModel.topRightCornerSize;
                    break;
            }
            final CornerTreatment ct;
            switch (index) {
                case 1:
                    ct = shapeAppearanceModel.bottomRightCorner;
                    break;
                case 2:
                    ct = shapeAppearanceModel.bottomLeftCorner;
                    break;
                case 3:
                    ct = shapeAppearanceModel.topLeftCorner;
                    break;
                default:
                    ct = shapeAppearanceModel.topRightCorner;
                    break;
            }
            shape.ShapePath cornerPath = cornerPaths[index];
            ct.getCornerPath(interpolation, cs.getCornerSize(bounds), cornerPath);
            // The rotation is (index + 1) % 4 * 90, giving 90, 180, 270 and 0 degrees for indexes
            // 0 to 3; for example, index 2 gives 3 % 4 * 90 = 270.
            float edgeAngle = (float) ((index + 1) % 4 * 90);
            cornerTransforms[index].reset();
            switch (index) {
                case 1:
                    cornerPoint.set(bounds.right, bounds.bottom);
                    break;
                case 2:
                    cornerPoint.set(bounds.left, bounds.bottom);
                    break;
                case 3:
                    cornerPoint.set(bounds.left, bounds.top);
                    break;
                default:
                    cornerPoint.set(bounds.right, bounds.top);
                    break;
            }
            // With setTranslate followed by preRotate, a point is rotated first and then moved, so
            // the local origin lands exactly on the bounds corner.
            cornerTransforms[index].setTranslate(cornerPoint.x, cornerPoint.y);
            cornerTransforms[index].preRotate(edgeAngle);
            // The corner's end point in bounds coordinates becomes the origin of the following
            // edge.
            point[0] = cornerPaths[index].endX;
            point[1] = cornerPaths[index].endY;
            cornerTransforms[index].mapPoints(point);
            edgeTransforms[index].reset();
            edgeTransforms[index].setTranslate(point[0], point[1]);
            edgeTransforms[index].preRotate(edgeAngle);
        }

        for (int index = 0; index < 4; ++index) {
            shape.ShapePath cornerPath = cornerPaths[index];
            point[0] = cornerPath.startX;
            point[1] = cornerPath.startY;
            cornerTransforms[index].mapPoints(point);

            // The first corner's start opens the subpath; each later corner is joined to the end
            // of the previous edge by a straight line.
            if (index == 0) {
                path.moveTo(point[0], point[1]);
            } else {
                path.lineTo(point[0], point[1]);
            }

            cornerPaths[index].applyToPath(cornerTransforms[index], path);
            if (shadowCompatOperationCallback != null) {
                shape.ShapePath shadowCornerPath = cornerPaths[index];
                Matrix transform = cornerTransforms[index];
                MaterialShapeDrawable drawable = shadowCompatOperationCallback.drawable;
                BitSet incompatibleShadowOps = drawable.incompatibleShadowOps;
                // Bits 0 to 3 of incompatibleShadowOps mark corners, and bits 4 to 7 mark edges.
                incompatibleShadowOps.set(index, shadowCornerPath.containsIncompatibleShadowOp());
                shadowCornerPath.addConnectingShadow(shadowCornerPath.endShadowAngle);
                // The matrix and the operation list are copied because the transform and the
                // corner path are overwritten on the next calculatePath call.
                Matrix transformCopy = new Matrix(transform);
                ArrayList operations = new ArrayList<>(shadowCornerPath.shadowOperations);
                TransformedShadowOperation operation = new TransformedShadowOperation(operations, transformCopy);
                drawable.cornerShadowOperations[index] = operation;
            }

            // After top-left (index 3), the next corner wraps around to top-right (index 0).
            int edgeIndex = (index + 1) % 4;

            point[0] = cornerPaths[index].endX;
            point[1] = cornerPaths[index].endY;
            cornerTransforms[index].mapPoints(point);

            edgePoint[0] = cornerPaths[edgeIndex].startX;
            edgePoint[1] = cornerPaths[edgeIndex].startY;
            cornerTransforms[edgeIndex].mapPoints(edgePoint);

            // The edge runs from this corner's end to the next corner's start, shortened by 0.001
            // and floored at 0. For example, ends 40 apart give 39.999, and coincident ends give 0
            // rather than a negative length.
            float pointDistance = (float) Math.hypot(point[0] - edgePoint[0], point[1] - edgePoint[1]);
            final float edgeLength = Math.max(0f, pointDistance - 0.001f);

            point[0] = cornerPaths[index].endX;
            point[1] = cornerPaths[index].endY;
            cornerTransforms[index].mapPoints(point);

            final float edgeAngle;
            if (index == 1 || index == 3) {
                // For indexes 1 and 3 (bottom and top edges) this is the horizontal distance from
                // the centre of the bounds to the corner's end; for 0 and 2 it is the vertical
                // distance. It is passed as the edge treatment's second argument.
                edgeAngle = Math.abs(bounds.centerX() - point[0]);
            } else {
                edgeAngle = Math.abs(bounds.centerY() - point[1]);
            }

            edgePath.reset(0f, 270f, 0f);
            EdgeTreatment edge;
            switch (index) {
                case 1:
                    edge = shapeAppearanceModel.bottomEdge;
                    break;
                case 2:
                    edge = shapeAppearanceModel.leftEdge;
                    break;
                case 3:
                    edge = shapeAppearanceModel.topEdge;
                    break;
                default:
                    edge = shapeAppearanceModel.rightEdge;
                    break;
            }
            edge.getEdgePath(edgeLength, edgeAngle, interpolation, edgePath);
            edgeClipPath.reset();
            edgePath.applyToPath(edgeTransforms[index], edgeClipPath);

            // An edge that crosses either neighbouring corner becomes its own subpath of
            // overlappedEdgePath instead of continuing the main outline.
            if (intersectionEnabled
                    && (intersectsCorner(edgeClipPath, index) || intersectsCorner(edgeClipPath, edgeIndex))) {
                edgeClipPath.op(edgeClipPath, rectPath, Path.Op.DIFFERENCE);
                point[0] = edgePath.startX;
                point[1] = edgePath.startY;
                edgeTransforms[index].mapPoints(point);
                overlappedEdgePath.moveTo(point[0], point[1]);
                edgePath.applyToPath(edgeTransforms[index], overlappedEdgePath);
            } else {
                edgePath.applyToPath(edgeTransforms[index], path);
            }
            if (shadowCompatOperationCallback != null) {
                Matrix transform = edgeTransforms[index];
                MaterialShapeDrawable drawable = shadowCompatOperationCallback.drawable;
                drawable.incompatibleShadowOps.set(index + 4, edgePath.containsIncompatibleShadowOp());
                edgePath.addConnectingShadow(edgePath.endShadowAngle);
                Matrix transformCopy = new Matrix(transform);
                ArrayList operations = new ArrayList<>(edgePath.shadowOperations);
                TransformedShadowOperation operation = new TransformedShadowOperation(operations, transformCopy);
                drawable.edgeShadowOperations[index] = operation;
            }
        }

        path.close();
        overlappedEdgePath.close();

        // The union runs only when at least one edge was diverted into overlappedEdgePath.
        if (!overlappedEdgePath.isEmpty()) {
            path.op(overlappedEdgePath, Path.Op.UNION);
        }
    }

    /**
     * Places the corner into intersectPath, intersects clipPath with it in place, and reports
     * whether the remaining region has non-empty bounds. The caller's clipPath is changed by this
     * call.
     */
    public final boolean intersectsCorner(Path clipPath, int cornerIndex) {
        intersectPath.reset();
        cornerPaths[cornerIndex].applyToPath(cornerTransforms[cornerIndex], intersectPath);

        RectF bounds = new RectF();
        clipPath.computeBounds(bounds, true);
        intersectPath.computeBounds(bounds, true);

        clipPath.op(intersectPath, Path.Op.INTERSECT);
        clipPath.computeBounds(bounds, true);
        return !bounds.isEmpty() || (bounds.width() > 1f && bounds.height() > 1f);
    }
}
