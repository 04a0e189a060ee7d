package app.player;

import android.view.View;

import net.welretro.android.activities.ReelsActivity;
import net.welretro.android.struct.Reel;

/**
 * Toggles reel volume, then refreshes every item except the playing position. The
 * reel argument is not kept.
 */
public final class ReelOtherItemsClickListener implements View.OnClickListener {

    public final ReelViewHolder holder;

    public ReelOtherItemsClickListener(ReelViewHolder holder, Reel reel) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        ReelViewHolder holder = this.holder;
        ReelsActivity reelsActivity = holder.activity;
        reelsActivity.reelsRecyclerView.toggleMute();
        int currentIndex = reelsActivity.reelsRecyclerView.getPlayPosition();

        // refresh every item except the one playing
        for (int i = 0; i < reelsActivity.reels.size(); i++) {
            if(i != currentIndex)
                reelsActivity.reelsAdapter.notifyItemChanged(i);
        }
    }
}
