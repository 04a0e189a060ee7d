package app.ui.adapters;

import android.view.View;

import net.welretro.android.R;
import net.welretro.android.struct.Track;

// ===== TrackListAdapter2 =====
public final class TrackLikeClickListener implements View.OnClickListener {
    public final TrackListAdapter2 owner;
    public final Track track;
    public final TrackListAdapter2.TrackViewHolder holder;
    public TrackLikeClickListener(TrackListAdapter2 owner, Track item, TrackListAdapter2.TrackViewHolder holder) {
        this.owner = owner;
        this.track = item;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // The like state decides the action. A liked track is marked not liked, is reported as
        // added and shows the dislike icon. Otherwise it is marked liked, is reported as liked and
        // the like icon is shown. The icon changes right away, without
        // waiting for the listener.
        if (track.isLiked()) {
            track.setVisuallyLiked(false);
            owner.listener.onTrackAdded(track);
            holder.likeImage.setImageDrawable(owner.context.getResources()
                    .getDrawable(R.drawable.ic_artist_track_list_dislike));
        } else {
            track.setVisuallyLiked(true);
            owner.listener.onTrackLiked(track);
            holder.likeImage.setImageDrawable(owner.context.getResources()
                    .getDrawable(R.drawable.ic_track_list_like));
        }
    }
}
