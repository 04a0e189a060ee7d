/*
 * Handles a tap on an artist row by hiding the keyboard and then reporting the Artist to one of
 * two receivers. A listener built for the search results list reports onArtistSelected through
 * that adapter's listener. Otherwise it reports onArtistClick through the owning AlbumAdapter's
 * listener.
 */
package app.ui.adapters;

import android.view.View;

import utils.AppUtils;
import net.welretro.android.struct.Artist;

// ===== AlbumAdapter =====
public final class ItemSelectClickListener implements View.OnClickListener {
    public final AlbumAdapter owner;
    public final Artist item;
    /** Set when the row belongs to the search results list, which reports the tap itself. */
    public SearchResultsAdapter results;

    public ItemSelectClickListener(SearchResultsAdapter results, Artist item) {
        this.owner = null;
        this.results = results;
        this.item = item;
    }

    /**
     * This constructor leaves results null, so onClick takes the owner branch.
     */
    public ItemSelectClickListener(AlbumAdapter owner, Artist item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        if (results != null) {
            AppUtils.hideKeyboard(results.activity);
            results.listener.onArtistSelected(item);
            return;
        }
        AppUtils.hideKeyboard(owner.activity);
        owner.listener.onArtistClick(item);
    }
}
