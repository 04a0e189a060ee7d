package app.ui.adapters;

import android.view.View;

import java.util.Iterator;

import app.model.SelectableItem;
import hb.SearchResultFragment;
import hb.TabListener;

// ===== SelectArtistAdapter =====
public final class SelectArtistClickListener implements View.OnClickListener {
    public final SelectArtistAdapter owner;
    public final SelectableItem artist;
    public SelectArtistClickListener(SelectArtistAdapter owner, SelectableItem item) {
        this.owner = owner;
        this.artist = item;
    }

    @Override
    public void onClick(View view) {
        SearchResultFragment fragment = ((TabListener) owner.listener).fragment;
        // Only the item equal to the tapped one stays checked. The tabs are then redrawn and the
        // tapped item's value is selected.
        Iterator<SelectableItem> it = fragment.tabs.iterator();
        while (it.hasNext()) {
            SelectableItem item = it.next();
            item.checked = item.equals(artist);
        }
        fragment.tabAdapter.notifyDataSetChanged();
        fragment.selectTab(artist.value);
    }
}
