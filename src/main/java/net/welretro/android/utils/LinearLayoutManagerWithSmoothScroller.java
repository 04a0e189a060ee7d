/*
 * Layout manager whose smooth scrolling goes through SnapSmoothScroller instead of the default
 * scroller; other layout behavior is inherited from LinearLayoutManager.
 */
package net.welretro.android.utils;

import app.ui.SnapSmoothScroller;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public class LinearLayoutManagerWithSmoothScroller extends LinearLayoutManager {
    public LinearLayoutManagerWithSmoothScroller(int s) {
        // LinearLayoutManager keeps no context; s is the orientation, in layout order.
        super(null, s, false);
    }

    @Override
    public final void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        // A new scroller is built for each request, because one scroller instance handles a single
        // target position.
        LinearSmoothScroller smoothScroller = new SnapSmoothScroller(this, recyclerView.getContext(), 0);
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }
}
