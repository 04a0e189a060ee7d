package app.player;

import app.callbacks.AppUtils;
import app.callbacks.ReelLikeCallback;
import app.deferred.DeferredAction;
import app.jobs.QueuedJob;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.zerobranch.layout.SwipeLayout;

import net.welretro.android.activities.BaseActivity;
import net.welretro.android.activities.PlayerActivity;
import net.welretro.android.activities.ReelsActivity;
import net.welretro.android.struct.Reel;
import net.welretro.android.webservice.ApiClient;

import app.images.ImageLoader;

import app.collection.DialogActionHandler;

/**
 * Handles gestures for three kinds of target, chosen by kind: 0 for a ReelViewHolder, 1 for a
 * DialogActionHandler whose target is a PlayerActivity, and 2 for a SwipeLayout. target is cast to
 * the type for its kind, so the constructor pairing must match. Kind 0 likes a reel on double tap
 * with a heart animation and pauses the reels player on long press. Kind 1 claims down events and
 * can close the player on a scroll. Kind 2 keeps the parent from taking over scrolls. Any other
 * kind falls through to the default behaviour.
 */
public final class ReelGestureListener extends GestureDetector.SimpleOnGestureListener {


    public final int kind;
    public final Object target;

    public ReelGestureListener(Object target,final int kind) {
        super();
        this.kind = kind;
        this.target = target;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        switch (this.kind) {
            case 0:

                ReelViewHolder holder = ((ReelViewHolder) this.target);
                ReelsActivity reelsActivity = holder.activity;
                Reel reel = reelsActivity.reels.get(holder.getAdapterPosition());

                TextView likesCountView = holder.likesCountView;
                ImageView doubleTapHeart = holder.doubleTapHeart;

                doubleTapHeart.setVisibility(View.VISIBLE);
                doubleTapHeart.setAlpha(1f);

                // The heart grows from 20% to 140% around its centre over 400 ms with an
                // overshoot; the fade waits 600 ms, then runs for 400 ms.
                ScaleAnimation animate = new ScaleAnimation(0.20f, 1.4f, 0.20f, 1.4f,Animation.RELATIVE_TO_SELF, .5f, Animation.RELATIVE_TO_SELF, .5f);
                animate.setDuration(400);
                animate.setInterpolator(new OvershootInterpolator());

                AlphaAnimation  animate2 = new AlphaAnimation(1f,0);
                animate2.setDuration(400);
                animate2.setStartOffset(600);

                doubleTapHeart.startAnimation(animate);

                // DeferredAction gets the fade at 400 ms, when the scale ends; QueuedJob runs at
                // 1000 ms, after the 600 ms offset plus 400 ms.
                doubleTapHeart.postDelayed(new DeferredAction(8,holder,animate2),400);
                doubleTapHeart.postDelayed(new QueuedJob(holder,16),600+400);


                // A double tap only likes: on an already liked reel the heart still plays, but the
                // count stays and no request goes out. The count and icon change before the server
                // call.
                if (!reel.isLiked()) {
                    reel.setLikesCount(ImageLoader.updateCount(reel.getLikesCount(), true));
                    reel.setVisuallyLiked(true);

                    likesCountView.setText(reel.getLikesCount());
                    holder.updateLikeIcon(reel);

                    BaseActivity baseActivity2 = reelsActivity.activity;
                    AppUtils.enqueueIfOnline(ApiClient.getApiService().likeReel(reel.getId()),new ReelLikeCallback(reel, baseActivity2,0), baseActivity2);

                }

                // Returning true marks the double tap as handled.
                return true;
        }
        return super.onDoubleTap(e);
    }

    @Override
    public boolean onDown(MotionEvent e) {
        switch (this.kind) {
            case 1:
                // Returning true from onDown lets GestureDetector go on to report the scroll that
                // kind 1 reacts to.
                return true;
        }
        return super.onDown(e);
    }

    @Override
    public void onLongPress(MotionEvent e) {
        switch (this.kind) {
            case 0:
                // The pause lasts while the finger is down; ReelTouchListener resumes the player
                // on release.
                super.onLongPress(e);
                ((ReelViewHolder)this.target).activity.reelsRecyclerView.pausePlayer();
                return;
             default:
                super.onLongPress(e);
                return;
        }
    }

    @Override
    public boolean onScroll(MotionEvent e, MotionEvent e2, float vx, float vy) {
        switch (this.kind) {
            case 1:

                DialogActionHandler dialogActionHandler = (DialogActionHandler) this.target;
                boolean shouldClosePlayer = false;

                // Acts only when the handler's flag is set. e is the gesture's first down event,
                // so the check rests on vy, the vertical scroll distance: for example, -45 closes
                // the player and -30 does not.
                if (e != null && dialogActionHandler.flag) {
                    boolean isFlingUp = e.getAction() == MotionEvent.ACTION_DOWN && vy < -40.0f;
                    if (isFlingUp) shouldClosePlayer = true;
                    if (shouldClosePlayer) ((PlayerActivity) dialogActionHandler.target).goBack();
                }
                return super.onScroll(e, e2, vx, vy);
            case 2:

                SwipeLayout swipeLayout = (SwipeLayout) this.target;

                if (swipeLayout.getParent() != null) {
                    // Stops the parent from intercepting the gesture so the swipe layout keeps it;
                    // returning false leaves the scroll unconsumed.
                    swipeLayout.getParent().requestDisallowInterceptTouchEvent(true);
                }
                return false;
        }
        return super.onScroll(e, e2, vx, vy);
    }

}
