/*
 * Handles a tap on an album row by hiding the keyboard and then reporting the CollectionSummary to
 * one of two receivers. A listener built for the search results list reports onCollectionSelected
 * through that adapter's listener. Otherwise it reports onCollectionClick through the owning
 * AlbumAdapter's listener.
 */
package app.ui.adapters;

import android.view.View;

import utils.AppUtils;
import net.welretro.android.struct.CollectionSummary;

// ===== AlbumAdapter =====
public final class AlbumClickListener implements View.OnClickListener {
    public final AlbumAdapter owner;
    public final CollectionSummary album;
    /** Set when the row belongs to the search results list, which reports the tap itself. */
    public SearchResultsAdapter results;

    public AlbumClickListener(SearchResultsAdapter results, CollectionSummary album) {
        this.owner = null;
        this.results = results;
        this.album = album;
    }

    /**
     * This constructor leaves results null, so onClick takes the owner branch.
     */
    public AlbumClickListener(AlbumAdapter owner, CollectionSummary album) {
        this.owner = owner;
        this.album = album;
    }

    @Override
    public void onClick(View view) {
        if (results != null) {
            AppUtils.hideKeyboard(results.activity);
            results.listener.onCollectionSelected(album);
            return;
        }
        AppUtils.hideKeyboard(owner.activity);
        owner.listener.onCollectionClick(album);
    }
}
