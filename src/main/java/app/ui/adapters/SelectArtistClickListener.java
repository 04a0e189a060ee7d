/*
 * On tap, switches the search result fragment, reached through the owner's TabListener, to the
 * captured FilterOption. Each option equal to it is marked selected and all others are cleared.
 * The tab adapter is then refreshed, and the fragment selects the tab by its title.
 */
package app.ui.adapters;

import android.view.View;

import java.util.Iterator;

import app.filter.FilterOption;
import hb.SearchResultFragment;
import hb.TabListener;

// ===== SelectArtistAdapter =====
public final class SelectArtistClickListener implements View.OnClickListener {
    public final SearchTabAdapter owner;
    public final FilterOption artist;
    public SelectArtistClickListener(SearchTabAdapter owner, FilterOption item) {
        this.owner = owner;
        this.artist = item;
    }

    @Override
    public void onClick(View view) {
        SearchResultFragment fragment = ((TabListener) owner.listener).fragment;
        Iterator<FilterOption> it = fragment.tabs.iterator();
        while (it.hasNext()) {
            FilterOption item = it.next();
            // The flags are set before the refresh, so the redraw shows the new selection.
            item.selected = item.equals(artist);
        }
        fragment.tabAdapter.notifyDataSetChanged();
        fragment.selectTab(artist.title);
    }
}
