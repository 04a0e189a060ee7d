package net.welretro.android.utils;

import app.scroll.PositionSmoothScroller;
import app.ui.SnapSmoothScroller;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Layout manager whose smooth scrolls use a SnapSmoothScroller instead of the default scroller.
 */
public class LinearLayoutManagerWithSmoothScroller extends LinearLayoutManager {
    public LinearLayoutManagerWithSmoothScroller(int s) {
        super(s);
    }

    @Override
    public final void D0(RecyclerView recyclerView, int position) {
        // A fresh scroller per call, bound to this manager and the view's context, aimed at
        // position.
        PositionSmoothScroller smoothScroller = new SnapSmoothScroller(this, recyclerView.getContext(), 0);
        smoothScroller.targetPosition = position;
        E0(smoothScroller);
    }
}
