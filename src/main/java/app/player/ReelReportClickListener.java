package app.player;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import net.welretro.android.activities.ReelsActivity;
import net.welretro.android.activities.brilavioActivities.ReelReportActivity;
import net.welretro.android.struct.Reel;

/**
 * Opens the report screen for one reel. It pauses the reels player first so playback stops behind
 * the new activity, then starts ReelReportActivity with the reel under the "reel" extra.
 */
public final class ReelReportClickListener implements View.OnClickListener {

    public final Reel reel;
    public final ReelViewHolder holder;

    public ReelReportClickListener(ReelViewHolder holder, Reel reel) {
        this.holder = holder;
        this.reel = reel;
    }

    @Override
    public void onClick(View view) {
        ReelViewHolder holder = this.holder;
        ReelsActivity reelsActivity = holder.activity;
        reelsActivity.reelsRecyclerView.pausePlayer();
        Context context = reelsActivity.activity;

        Intent intent = new Intent(context, ReelReportActivity.class);
        // putExtra accepts the Reel only because it is Parcelable or Serializable.
        intent.putExtra("reel", this.reel);
        context.startActivity(intent);

    }
}
