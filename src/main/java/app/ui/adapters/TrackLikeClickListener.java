package app.ui.adapters;

import android.view.View;

import net.welretro.android.R;
import net.welretro.android.struct.Track;

// ===== ArtistDetailAdapter =====
public final class TrackLikeClickListener implements View.OnClickListener {
    public final ArtistDetailAdapter owner;
    public final Track track;
    public final ArtistDetailAdapter.ArtistDetailViewHolder holder;
    public TrackLikeClickListener(ArtistDetailAdapter owner, Track item, ArtistDetailAdapter.ArtistDetailViewHolder holder) {
        this.owner = owner;
        this.track = item;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // The offline flag decides the action. An offline track has its override cleared, is
        // reported as added and shows the dislike icon. Otherwise the override is set, the track
        // is reported as liked and the like icon is shown. The icon changes right away, without
        // waiting for the listener.
        if (track.isAvailableOffline()) {
            track.setLocalOverride(false);
            owner.listener.onTrackAdded(track);
            holder.likeImage.setImageDrawable(owner.context.getResources()
                    .getDrawable(R.drawable.ic_artist_track_list_dislike));
        } else {
            track.setLocalOverride(true);
            owner.listener.onTrackLiked(track);
            holder.likeImage.setImageDrawable(owner.context.getResources()
                    .getDrawable(R.drawable.ic_track_list_like));
        }
    }
}
