package app.player;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Feeds every touch on a reel to its gesture detector, then resumes the reels player on action 1
 * (MotionEvent.ACTION_UP), undoing the pause a long press causes. It always returns true, so the
 * view keeps receiving the rest of each gesture.
 */
public final class ReelTouchListener implements View.OnTouchListener {


    public final GestureDetector gestureDetector;
    public final ReelViewHolder holder;

    public ReelTouchListener(ReelViewHolder holder, GestureDetector gestureDetector) {
        this.holder = holder;
        this.gestureDetector = gestureDetector;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        gestureDetector.onTouchEvent(motionEvent);
        if (motionEvent.getAction() == 1) {
            holder.activity.reelsRecyclerView.resumePlayer();
        }

        return true;
    }
}
