package ui.blur;

import android.graphics.Canvas;

/**
 * Operations BlurController exposes to its hosting view.
 */
public interface BlurViewFacade {
    boolean draw(Canvas canvas);
    void destroy();
    void remeasure();
    BlurViewFacade setBlurAutoUpdate(boolean enabled);
}
