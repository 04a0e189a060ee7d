/*
 * Acts as the artist click handler for one track row; whichever artist is clicked, it asks the
 * adapter's playerManager to show every artist of the captured track.
 */
package app.ui.adapters;

import net.welretro.android.struct.Artist;
import net.welretro.android.struct.Track;

public final class ItemSelectionListener implements ArtistListAdapter.ArtistClickListener {
    public final Track item;
    public final TrackListAdapter2 owner;

    public ItemSelectionListener(TrackListAdapter2 adapter, Track track) {
        this.owner = adapter;
        this.item = track;
    }

    @Override
    public void onArtistClick(Artist artist) {
        this.owner.playerManager.showArtists(this.item.getArtists());
    }
}
