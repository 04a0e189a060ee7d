/*
 * Renders a blurred copy of rootView behind blurredView. It draws the root into a downscaled
 * bitmap, blurs that with the chosen BlurAlgorithm, draws it back scaled up and optionally tints
 * it with overlayColor. resizeBitmap must first run on a measured view to create the bitmap and
 * canvas; until then bitmapReady is false, and blur does nothing while draw draws nothing. The
 * blur is redone on every draw call and, with auto update on, also from a pre-draw listener before
 * each frame; destroy detaches that listener and frees the algorithm.
 */
package ui.blur;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

public final class BlurController implements BlurViewFacade {
    /**
     * The offscreen bitmap is about one eighth of the view's size on each axis before width
     * rounding.
     */
    private final int roundingWidthScale = 8;
    private final int roundingHeightScale = 8;
    public final ViewGroup rootView;
    public final View blurredView;
    public final int overlayColor;
    public final int[] parentLocation = new int[2];
    public final int[] viewLocation = new int[2];
    public final FloatMultiplier scaleConverter = new FloatMultiplier();
    public float scaleFactor = 1.0f;
    public float blurRadius = 16.0f;
    public BlurAlgorithm blurAlgorithm;
    /**
     * Returning true lets the frame go on after the background is refreshed.
     */
    public final ViewTreeObserver.OnPreDrawListener preDrawListener = new ViewTreeObserver.OnPreDrawListener() {
        @Override
        public boolean onPreDraw() {
            blur();
            return true;
        }
    };
    public final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    public Bitmap bitmap;
    public Canvas canvas;
    public boolean bitmapReady;
    public boolean isRootView;

    public BlurController(int overlayColor, View blurredView, FrameLayout rootView) {
        this.rootView = rootView;
        this.blurredView = blurredView;
        this.overlayColor = overlayColor;
        this.blurAlgorithm = new NoOpBlurAlgorithm();
        // Sized from the current measured size; an unmeasured view (0 by 0) leaves the bitmap
        // absent until remeasure.
        resizeBitmap(blurredView.getMeasuredWidth(), blurredView.getMeasuredHeight());
    }

    /** As above, for a blurred area of any layout kind. */
    public BlurController(int overlayColor, View blurredView, ViewGroup rootView) {
        this.rootView = rootView;
        this.blurredView = blurredView;
        this.overlayColor = overlayColor;
        this.blurAlgorithm = new NoOpBlurAlgorithm();
        resizeBitmap(blurredView.getMeasuredWidth(), blurredView.getMeasuredHeight());
    }

    /**
     * Puts a new controller behind blurView that blurs rootView, replacing (and destroying) the
     * one there; the calls below then set it up.
     */
    public static BlurController setupWith(eightbitlab.com.blurview.BlurView blurView, ViewGroup rootView) {
        BlurController controller = new BlurController(blurView.e, blurView, rootView);
        blurView.d.destroy();
        blurView.d = controller;
        return controller;
    }

    public BlurController setBlurAlgorithm(BlurAlgorithm algorithm) {
        blurAlgorithm = algorithm;
        return this;
    }

    public BlurController setBlurRadius(float radius) {
        blurRadius = radius;
        return this;
    }

    /** A fixed transform is set once on the canvas and kept across frames (see isRootView). */
    @Override
    public BlurViewFacade setHasFixedTransformationMatrix(boolean fixed) {
        isRootView = fixed;
        return this;
    }

    public void resizeBitmap(int measuredWidth, int measuredHeight) {
        // ceil(n / 8) is 0 only when n <= 0, so this skips views with no measured width or height
        // and marks them as not drawing.
        boolean skipStep = (int) Math.ceil(measuredHeight / (float) roundingHeightScale) == 0
                || (int) Math.ceil(measuredWidth / (float) roundingWidthScale) == 0;

        blurredView.setWillNotDraw(skipStep);
        if (skipStep) {
            return;
        }

        // Example: 1080 by 1920 gives ceil(135) = 135, which rounds up to 192. The height is then
        // ceil(1920 / 5.625) = 342, and scaleFactor is 5.625.
        int bitmapWidth = (int) Math.ceil(measuredWidth / (float) roundingWidthScale);
        // round the width up to a multiple of 64
        int remainder = bitmapWidth % 64;
        if (remainder != 0) {
            bitmapWidth += 64 - remainder;
        }
        int bitmapHeight = (int) Math.ceil(measuredHeight / (measuredWidth / (float) bitmapWidth));

        // The ratio of view pixels to bitmap pixels: draw scales up by it and syncLocation scales
        // down by it.
        scaleFactor = measuredWidth / (float) bitmapWidth;

        bitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, blurAlgorithm.getConfig());
        canvas = new Canvas(bitmap);
        bitmapReady = true;
        // With a fixed transform, the offset and scale are applied once to this fresh canvas and
        // kept; blur then draws without reapplying them.
        if (isRootView) {
            syncLocation();
        }
    }

    @Override
    public BlurViewFacade setBlurAutoUpdate(boolean autoUpdate) {
        // Removing first means enabling twice never registers the listener twice.
        blurredView.getViewTreeObserver().removeOnPreDrawListener(preDrawListener);
        if (autoUpdate) {
            blurredView.getViewTreeObserver().addOnPreDrawListener(preDrawListener);
        }
        return this;
    }

    @Override
    public void remeasure() {
        resizeBitmap(blurredView.getMeasuredWidth(), blurredView.getMeasuredHeight());
    }

    @Override
    public boolean draw(Canvas canvas) {
        if (bitmapReady) {
            // Nothing is drawn when the target is the controller's own offscreen canvas, so
            // drawing the root into it does not start another blur.
            if (canvas == this.canvas) {
                return false;
            }

            blur();

            canvas.save();
            // Scales the small bitmap up to the view size; e.g. 192 * 5.625 = 1080 pixels wide.
            canvas.scale(scaleFactor, scaleFactor);

            canvas.drawBitmap(bitmap, 0f, 0f, paint);

            canvas.restore();

            // Drawn after restore, so the tint covers the whole unscaled canvas.
            if (overlayColor != Color.TRANSPARENT) {
                canvas.drawColor(overlayColor);
            }
        }
        return true;
    }

    @Override
    public void destroy() {
        setBlurAutoUpdate(false);
        blurAlgorithm.destroy();
        bitmapReady = false;
    }

    public void syncLocation() {
        rootView.getLocationOnScreen(parentLocation);
        blurredView.getLocationOnScreen(viewLocation);
        // The offset of blurredView inside rootView. After translate and scale, a root point p
        // lands at (p - offset) / scaleFactor, so the view's top-left corner maps to bitmap (0,
        // 0).
        final int left = viewLocation[0] - parentLocation[0];
        final int top = viewLocation[1] - parentLocation[1];
        final float scaleX = left / scaleFactor;
        final float scaleY = top / scaleFactor;
        canvas.translate(-scaleX, -scaleY);
        canvas.scale(1 / scaleFactor, 1 / scaleFactor);
    }

    public void blur() {
        if (!bitmapReady) {
            return;
        }
        // Cleared first, because transparent parts of the root would otherwise leave the previous
        // frame's pixels.
        bitmap.eraseColor(Color.TRANSPARENT);
        if (isRootView) {
            rootView.draw(canvas);
        } else {
            // Without a fixed transform, the current position is applied each frame, and
            // save/restore keeps the transforms from piling up.
            canvas.save();
            syncLocation();
            rootView.draw(canvas);
            canvas.restore();
        }
        // The algorithm may blur in place or return another bitmap, so the result replaces the
        // field.
        bitmap = blurAlgorithm.blur(bitmap, blurRadius);
        blurAlgorithm.release();
    }
}
