package ui.blur;

import android.graphics.Canvas;

/**
 * Operations a blur view needs from its controller: drawing, resizing, teardown and two setup
 * switches that return the facade for chaining.
 */
public interface BlurViewFacade extends eightbitlab.com.blurview.BlurController {
    boolean draw(Canvas canvas);
    void destroy();
    void remeasure();
    BlurViewFacade setBlurAutoUpdate(boolean enabled);

    BlurViewFacade setHasFixedTransformationMatrix(boolean fixed);
}
