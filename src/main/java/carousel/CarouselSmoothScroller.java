/*
 * A smooth scroller whose behavior depends on mode. The CarouselLayoutManager constructor sets
 * mode 0 and the Context-only constructor sets mode 1; each override either answers for its mode
 * or defers to ViewScroller.
 */
package carousel;

import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;
import android.view.View;

import com.google.android.material.carousel.CarouselLayoutManager;

import recycler.ViewScroller;

public final class CarouselSmoothScroller extends ViewScroller
{
    // 0 when created for a CarouselLayoutManager, 1 otherwise
    public final int mode;

    public CarouselSmoothScroller(Context context) {
        super(context);
        this.mode = 1;
    }

    public CarouselSmoothScroller(CarouselLayoutManager carouselLayoutManager, Context context) {
        super(context);
        this.mode = 0;
    }

    @Override
    public int distanceToView(View view, int snapPreference) {
        switch (mode) {
            case 0:
                throw null;
            default:
                return super.distanceToView(view, snapPreference);
        }
    }

    @Override
    public float speedPerPixel(DisplayMetrics displayMetrics) {
        // Mode 1 makes speed inversely proportional to screen density, so at 400 dpi it returns
        // 100 / 400 = 0.25. Mode 0 uses the inherited value.
        switch (mode) {
            case 1:
                return 100.0f / displayMetrics.densityDpi;
            default:
                return super.speedPerPixel(displayMetrics);
        }
    }

    @Override
    public PointF vectorForPosition(int targetPosition) {
        // Mode 0 returns no direction vector, while mode 1 uses the inherited one.
        switch (mode) {
            case 0:
                return null;
            default:
                return super.vectorForPosition(targetPosition);
        }
    }
}
