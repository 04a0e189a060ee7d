/*
 * Supplies the two offsets a carousel smooth scroll needs from the CarouselLayoutManager it was
 * built with. Both overrides take the manager's Q0 result for a position and its q field, and they
 * differ only in sign: if Q0 gives 300 and q is 100, a returns the vector (200, 0) and f returns
 * -200.
 */
package app.carousel;

import android.content.Context;
import android.graphics.PointF;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.r_2;

import com.google.android.material.carousel.CarouselLayoutManager;

public final class CarouselSmoothScroller extends r_2 {
    public final CarouselLayoutManager carouselLayoutManager;

    public CarouselSmoothScroller(CarouselLayoutManager carouselLayoutManager, Context context) {
        super(context);
        this.carouselLayoutManager = carouselLayoutManager;
    }

    @Override
    public PointF a(int targetPosition) {
        CarouselLayoutManager carouselLayoutManager = this.carouselLayoutManager;
        // No vector is produced while the manager's v is null.
        if (carouselLayoutManager.v == null) {
            return null;
        }
        return new PointF((float)(carouselLayoutManager.Q0(carouselLayoutManager.v.a, targetPosition) - carouselLayoutManager.q), 0.0f);
    }

    @Override
    public int f(View view, int snapPreference) {
        CarouselLayoutManager carouselLayoutManager = this.carouselLayoutManager;
        float targetScrollPosition =  carouselLayoutManager.Q0(carouselLayoutManager.v.a, RecyclerView.m_2.J(view));
        return (int)(carouselLayoutManager.q - targetScrollPosition);
    }
}
