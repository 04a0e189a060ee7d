package app.ui.adapters;

import java.util.ArrayList;

import app.fragments.PlayerLauncher;
import app.model.SearchParams;
import net.welretro.android.struct.Track;

// ===== CollectionSliderAdapter =====
public final class ArtistSliderCallback implements TrackListAdapter.OnTrackClickListener {
    public final CollectionSliderAdapter owner;
    public final SearchParams config;
    public ArtistSliderCallback(CollectionSliderAdapter owner, SearchParams config) {
        this.owner = owner;
        this.config = config;
    }

    /**
     * Forwards a track tap with the section's params built at bind time. The casts require
     * owner.listener to be a CollectionSliderCallback whose owner's listener is a PlayerLauncher.
     */
    @Override
    public final void onItemsSelected(int position, ArrayList<Track> tracks) {
        ((PlayerLauncher) ((CollectionSliderCallback) owner.listener).owner.listener)
                .onPlayRequested(tracks, position, config);
    }
}
