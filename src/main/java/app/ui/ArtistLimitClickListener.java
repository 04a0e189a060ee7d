/*
 * Click handler for a limit banner that passes the track adapter's activity and the
 * collection-and-artist limit key to com.bumptech.glide.d.O0, and does nothing when the holder has
 * no action listener.
 */
package app.ui;

import android.view.View;

import app.dialogs.LimitCallback;
import app.tracklist.TrackAdapter;
import ui.LimitBannerHolder;

public final class ArtistLimitClickListener implements View.OnClickListener
{
    public final LimitBannerHolder owner;

    public ArtistLimitClickListener(LimitBannerHolder bind)
    {
        owner = bind;
    }

    @Override
    public void onClick(View view)
    {
        // actionListener must be a LimitCallback whose target is a TrackAdapter, or the casts
        // throw ClassCastException.
        LimitCallback callback = (LimitCallback)owner.actionListener;
        if (callback != null)
        {
            com.bumptech.glide.d.O0(((TrackAdapter)callback.target).activity, null, "COLLECTION_AND_ARTIST_LIMIT_TRACK_LIST", null);
            return;
        } else
        {
            return;
        }
    }
}
