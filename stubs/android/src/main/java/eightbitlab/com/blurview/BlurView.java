/*
 * Stand-in, written for this app, for the BlurView library, which no registry here serves.
 * Only what the app uses: the view itself, found in layouts, which lays out its children like a
 * FrameLayout, and the controller (d) that draws behind them, with the overlay colour (e) a
 * controller paints over the blur. Until the app sets a controller, nothing is blurred.
 */
package eightbitlab.com.blurview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class BlurView extends FrameLayout {
    /** Draws the backdrop; the app replaces it (after destroying the one there). */
    public BlurController d = new BlurController() {
        @Override
        public boolean draw(Canvas canvas) {
            return true;
        }

        @Override
        public void destroy() {
        }

        @Override
        public void remeasure() {
        }
    };
    /** Overlay colour for a controller built for this view. */
    public int e = Color.TRANSPARENT;

    public BlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void draw(Canvas canvas) {
        if (d.draw(canvas)) {
            super.draw(canvas);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        d.remeasure();
    }
}
