package app.player;

import app.callbacks.AppUtils;
import app.callbacks.ReelLikeCallback;

import android.view.View;

import net.welretro.android.activities.BaseActivity;
import net.welretro.android.struct.Reel;
import net.welretro.android.webservice.ApiClient;

import app.images.ImageLoader;

/**
 * Toggles a reel's like on click. It changes the shown count and icon at once, then sends a like
 * or dislike call for the reel id through enqueueIfOnline. The ReelLikeCallback it passes gets 0
 * after a like and 1 after a dislike. The current isLiked value decides the direction, so each tap
 * flips it.
 */
public final class ReelLikeClickListener implements View.OnClickListener {

    public final Reel reel;
    public final ReelViewHolder holder;


    public ReelLikeClickListener(ReelViewHolder holder, Reel reel) {
        this.holder = holder;
        this.reel = reel;
    }

    @Override
    public void onClick(View view) {
        final ReelViewHolder holder = this.holder;
        BaseActivity baseActivity = holder.activity;

        Reel reel = this.reel;
        if (reel.isLiked()) {
            // updateCount gets false when lowering the shown count and true when raising it.
            reel.setLikesCount(ImageLoader.updateCount(reel.getLikesCount(), false));
            reel.setVisuallyLiked(false);

            holder.likesCountView.setText(reel.getLikesCount());
            holder.updateLikeIcon(reel);

            // The request uses the activity's activity field as its context, not the ReelsActivity
            // itself.
            BaseActivity baseActivity2 = baseActivity.activity;
            AppUtils.enqueueIfOnline(ApiClient.getApiService().dislikeReel(reel.getId()), new ReelLikeCallback(reel, baseActivity2,1), baseActivity2);
        } else {
            reel.setLikesCount(ImageLoader.updateCount(reel.getLikesCount(), true));
            reel.setVisuallyLiked(true);

            holder.likesCountView.setText(reel.getLikesCount());
            holder.updateLikeIcon(reel);

            BaseActivity baseActivity2 = baseActivity.activity;
            AppUtils.enqueueIfOnline(ApiClient.getApiService().likeReel(reel.getId()),new ReelLikeCallback(reel, baseActivity2,0), baseActivity2);
        }
    }
}
