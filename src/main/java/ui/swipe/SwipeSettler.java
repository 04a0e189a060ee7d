/*
 * Sets view x positions on a SwipeLayout when run.
 */
package ui.swipe;

import com.zerobranch.layout.SwipeLayout;

public final class SwipeSettler implements Runnable {

    public final SwipeLayout swipeLayout;

    /**
     * Constructor.
     *
     * @param swipeLayout The SwipeLayout to settle into final position.
     */
    public SwipeSettler(final SwipeLayout swipeLayout) {
        this.swipeLayout = swipeLayout;
    }

    @Override
    public final void run() {
        // For d of 1 it sets y's x to r; for 2 it places z its own width left of zero; for 3 it
        // does both; any other value changes nothing.
        if (swipeLayout.d == 1) {
            swipeLayout.y.setX(swipeLayout.r);
        } else if (swipeLayout.d == 2) {
            swipeLayout.z.setX(-swipeLayout.z.getWidth());
        } else if (swipeLayout.d == 3) {
            swipeLayout.y.setX(swipeLayout.r);
            swipeLayout.z.setX(-swipeLayout.z.getWidth());
        }
    }

}
