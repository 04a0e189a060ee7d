/*
 * Rebuilds the offline music list from a snapshot of scanned tracks: keeps the items whose name
 * matches the search query, or all of them when the query is blank, then sorts them and redraws
 * the list. reloadTracks posts it after clearing fragment.tracks, so this task appends to that
 * list.
 */
package app.fragments;

import java.util.ArrayList;
import java.util.Iterator;

import utils.AppUtils;
import app.model.CollectionItem;
import player.prefs.TrackPrefs;
import app.ui.SortUtils;

/**
 * filters the locally scanned tracks against the search query, sorts the
 * result by the saved sort order and refreshes the list
 */
public final class FilterTracksTask implements Runnable {

    public final OfflineMusicFragment fragment;
    public final String query;
    /**
     * Raw list; each element is treated as a CollectionItem while iterating.
     */
    public final ArrayList tracks;

    public FilterTracksTask(OfflineMusicFragment fragment, String query, ArrayList tracks) {
        this.fragment = fragment;
        this.query = query;
        this.tracks = tracks;
    }

    @Override
    public final void run() {
        if (AppUtils.isNotBlank(query)) {
            Iterator<CollectionItem> it = tracks.iterator();
            while (it.hasNext()) {
                CollectionItem current = it.next();
                // Substring test on the lowercased name; for example, query "rock" matches "Rock
                // Anthem".
                if (current.name.toLowerCase().contains(query)) {
                    fragment.tracks.add(current);
                }
            }
        } else
            fragment.tracks.addAll(tracks);

        // Sorting happens after filtering, using the saved preference read at run time.
        SortUtils.sortList(TrackPrefs.getMusicSortBy(), fragment.tracks);
        fragment.recyclerView.getRecycledViewPool().clear();
        fragment.trackAdapter.notifyDataSetChanged();
        fragment.trackAdapter.notifyDataSetChanged();
    }

}
