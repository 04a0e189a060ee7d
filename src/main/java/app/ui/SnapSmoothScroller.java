/*
 * Smooth scroller whose speed, target alignment and final movement depend on mode. Mode 0 is the
 * slow scroller that aligns the target to the start. Mode 1 snaps through a SnapHelper with short
 * timings. Other modes keep the base class behaviour apart from speed.
 */
package app.ui;

import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;
import net.welretro.android.utils.LinearLayoutManagerWithSmoothScroller;

/**
 * mode decides what target holds. Mode 0 needs a LinearLayoutManagerWithSmoothScroller and mode 1
 * needs a SnapHelper; other modes ignore it.
 */
public final class SnapSmoothScroller extends LinearSmoothScroller
{

    public final int mode;
    public final Object target;

    public SnapSmoothScroller(Object obj, Context context, int i)
    {
        super(context);
        mode = i;
        target = obj;
    }

    @Override
    public final float calculateSpeedPerPixel(DisplayMetrics displaymetrics)
    {
        switch (mode)
        {
        case 0: // '\0'
            // Milliseconds per pixel: at 480 dpi, mode 0 gives about 1.04 and the other modes
            // about 0.21, so a 1000 px scroll takes about 1042 ms against 209 ms.
            return 500F / (float)displaymetrics.densityDpi;

        default:
            return 100F / (float)displaymetrics.densityDpi;
        }
    }

    @Override
    public final int calculateTimeForScrolling(int i)
    {
        switch (mode)
        {
        default:
            return super.calculateTimeForScrolling(i);

        case 1: // '\001'
            // Mode 1 caps the time at 100 ms however long the distance; at 480 dpi, anything
            // beyond 480 px reaches the cap.
            return Math.min(100, super.calculateTimeForScrolling(i));
        }
    }

    @Override
    public final PointF computeScrollVectorForPosition(int i)
    {
        switch (mode)
        {
        default:
            return super.computeScrollVectorForPosition(i);

        case 0: // '\0'
            return ((LinearLayoutManagerWithSmoothScroller)target).computeScrollVectorForPosition(i);
        }
    }

    @Override
    public final int getHorizontalSnapPreference()
    {
        switch (mode)
        {
        default:
            return super.getHorizontalSnapPreference();

        case 0: // '\0'
            // -1 is SNAP_TO_START, which aligns the target's left edge with the RecyclerView's.
            return -1;
        }
    }

    @Override
    public final void onTargetFound(View view, RecyclerView.State state, RecyclerView.SmoothScroller.Action scrollaction)
    {
        switch (mode)
        {
        default:
            super.onTargetFound(view, state, scrollaction);
            return;

        case 1: // '\001'
            SnapHelper snaphelper = (SnapHelper)target;
            // calculateDistanceToFinalSnap returns {dx, dy} from the view to its snapped position,
            // and the longer axis sets the duration.
            int distances[] = snaphelper.calculateDistanceToFinalSnap(getLayoutManager(), view);
            int j = distances[0];
            int k = distances[1];
            // The duration is the capped time divided by 0.3356 and rounded up. Distances (300,
            // -40) at 480 dpi give ceil(300 × 0.208) = 63 ms, then ceil(63 / 0.3356) = 188 ms, and
            // the 100 ms cap limits any result to 298 ms.
            int i = (int)Math.ceil((double)calculateTimeForScrolling(Math.max(Math.abs(j), Math.abs(k))) / 0.33560000000000001D);
            // Zero distance gives zero time, so a view that is already snapped gets no update.
            if (i > 0)
            {
                scrollaction.update(j, k, i, mDecelerateInterpolator);
            }
            return;
        }
    }
}
