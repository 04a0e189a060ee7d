/*
 * Marks an artist row in TrackListAdapter2 as unfollowed when the prompt is confirmed. It switches
 * the row's image to the follow icon and then calls ArtistTrackActions.unfollowArtist with the
 * adapter's context, the stored callback and the artist.
 */
package app.ui.adapters;

import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.follow.callback.ArtistTrackActions;

import callbacks.TextViewBinder;

import net.welretro.android.R;
import net.welretro.android.struct.Artist;

/**
 * Only onConfirm acts; onRetry, onStart and onStop are intentionally empty. The field named
 * track holds the Artist being unfollowed.
 */
public final class ArtistFollowBinder implements TextViewBinder {
    public final TrackListAdapter2 owner;
    public final TrackListAdapter2.TrackViewHolder viewHolder;
    public final Artist track;
    public final ArtistTrackActions.UnfollowCallback imageCallback;

    public final void onRetry() {
    }

    public final void onStart() {
    }

    public final void onStop() {
    }

    public ArtistFollowBinder(TrackListAdapter2 trackListAdapter2, TrackListAdapter2.TrackViewHolder trackViewHolder, Artist artist, ArtistTrackActions.UnfollowCallback unfollowCallback) {
        this.owner = trackListAdapter2;
        this.viewHolder = trackViewHolder;
        this.track = artist;
        this.imageCallback = unfollowCallback;
    }

    @Override // callbacks.TextViewBinder
    public final void onConfirm(TextView textView) {
        // The icon changes before unfollowArtist is called, so the row shows the follow icon
        // however that call turns out.
        this.viewHolder.followArtistImage.setImageResource(R.drawable.ic_track_artist_follow);
        // The cast requires the adapter's context to be a FragmentActivity.
        ArtistTrackActions.unfollowArtist((FragmentActivity) this.owner.context, this.imageCallback, this.track);
    }
}
