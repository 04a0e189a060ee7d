package app.player;

import app.callbacks.AppUtils;
import app.screens.BrilavioResponseHandler;

import android.view.View;

import net.welretro.android.activities.ReelsActivity;
import net.welretro.android.struct.Reel;
import net.welretro.android.struct.Track;
import net.welretro.android.webservice.ApiClient;

/**
 * Opens a reel's linked track. It pauses the reels player, then only when the reel has a track
 * sends a view report by reel id and passes the track to AppUtils.loadTrackRelated. A reel without
 * a track is just paused.
 */
public final class ReelTrackClickListener implements View.OnClickListener {

    public final Reel reel;
    public final ReelViewHolder holder;

    public ReelTrackClickListener(ReelViewHolder holder, Reel reel) {
        this.holder = holder;
        this.reel = reel;
    }

    @Override
    public void onClick(View view) {
        ReelViewHolder holder = this.holder;
        final ReelsActivity reelsActivity = holder.activity;

        Reel reel = this.reel;
        final Track track = reel.getTrack();

        reelsActivity.reelsRecyclerView.pausePlayer();

        if(track != null)
        {
            int reelId = reel.getId();
            AppUtils.enqueueIfOnline(ApiClient.getApiService().viewTrackByReel(reelId),new BrilavioResponseHandler(6),reelsActivity.activity);
            AppUtils.loadTrackRelated(track, reelsActivity.activity);
        }

    }
}
