/*
 * Handles the follow button on a track row of TrackListAdapter2 as a toggle, driven by the
 * following flag captured when the listener was built. If the artist is followed, an
 * UnfollowDialog is shown with an ArtistFollowBinder that wraps the adapter, row, artist and a
 * callback. Otherwise the artist is followed at once through ArtistTrackActions.followArtist2.
 * Both success callbacks call notifyDataSetChanged on the adapter, so the rows are bound again
 * from current data.
 */
package app.ui.adapters;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import dialogs.UnfollowDialog;
import utils.AppUtils;
import app.follow.callback.ArtistTrackActions;
import net.welretro.android.R;
import net.welretro.android.struct.Artist;

public final class FollowClickListener implements View.OnClickListener {
    /**
     * Holds the owning adapter, whose own context field must be a FragmentActivity for the casts
     * in both branches.
     */
    public final TrackListAdapter2 context;
    public final boolean following;
    public final Artist artist;
    public final TrackListAdapter2.TrackViewHolder holder;

    public FollowClickListener(TrackListAdapter2 adapter, boolean isFollowing, TrackListAdapter2.TrackViewHolder trackViewHolder, Artist followedArtist, int i) {
        context = adapter;
        following = isFollowing;
        holder = trackViewHolder;
        artist = followedArtist;
    }

    @Override
    public void onClick(View view) {
        if (following) {
            ArtistTrackActions.UnfollowCallback callback = new ArtistTrackActions.UnfollowCallback() {
                @Override
                public void onUnfollowed() {
                    FollowClickListener.this.context.notifyDataSetChanged();
                }

                @Override
                public void onUnfollowError() {
                }
            };
            String message = AppUtils.getStringRes(R.string.youWillNotBeNotifiedOfTheUpdateArtist);
            new UnfollowDialog((FragmentActivity) this.context.context, message,
                    new ArtistFollowBinder(this.context, this.holder, this.artist, callback)).show();
        } else {
            // The followed icon is set before the request is sent, so the row changes straight
            // away instead of waiting for the callback.
            this.holder.followArtistImage.setImageResource(R.drawable.ic_track_artist_followed);
            ArtistTrackActions.followArtist2((FragmentActivity) this.context.context, new ArtistTrackActions.FollowCallback() {
                @Override
                public void onFollowed() {
                    FollowClickListener.this.context.notifyDataSetChanged();
                }

                @Override
                public void onFollowError() {
                }
            }, this.artist);
        }
    }
}
