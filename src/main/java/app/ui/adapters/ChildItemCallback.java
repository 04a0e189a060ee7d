/*
 * Forwards a track tap inside a track section to the player, passing the whole list, the tapped
 * index and the stored search parameters.
 */
package app.ui.adapters;

import java.util.ArrayList;

import app.fragments.PlayerLauncher;
import app.model.SearchParams;

public final class ChildItemCallback implements TrackListAdapter.OnTrackClickListener {
    public final SearchParams callback;
    public final TrackSectionAdapter owner;

    public ChildItemCallback(TrackSectionAdapter owner, SearchParams callback) {
        this.owner = owner;
        this.callback = callback;
    }//ChildItemCallback

    @Override
    public final void onItemsSelected(int position, ArrayList items) {
        TrackSectionListener listener = (TrackSectionListener) owner.listener;
        // Each cast walks one level up the listener chain to reach the PlayerLauncher; any other
        // listener type there throws ClassCastException.
        PlayerLauncher launcher = (PlayerLauncher) listener.owner.listener;
        launcher.play(items, position, callback);
    }//onItemsSelected
}
