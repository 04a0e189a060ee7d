/*
 * Passes the clicked track's artists, as returned by getArtists, to the TrackListAdapter2
 * listener's onArtistsChanged.
 */
package app.ui.adapters;

import android.view.View;

import net.welretro.android.struct.Track;

public final class ItemOpenClickListener implements View.OnClickListener {
    public final TrackListAdapter2 owner;
    public final Track item;

    public ItemOpenClickListener(TrackListAdapter2 trackListAdapter2, Track track) {
        this.owner = trackListAdapter2;
        this.item = track;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.owner.listener.onArtistsChanged(this.item.getArtists());
    }
}
