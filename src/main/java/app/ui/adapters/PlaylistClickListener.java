/*
 * Handles a tap on a playlist row by hiding the keyboard and then reporting the Album to one of
 * two receivers. A listener built for the search results list reports onAlbumSelected through that
 * adapter's listener. Otherwise it reports onAlbumClick through the owning AlbumAdapter's
 * listener.
 */
package app.ui.adapters;

import android.view.View;

import utils.AppUtils;
import net.welretro.android.struct.Album;

// ===== AlbumAdapter =====
public final class PlaylistClickListener implements View.OnClickListener {
    public final AlbumAdapter owner;
    public final Album playlist;
    /** Set when the row belongs to the search results list, which reports the tap itself. */
    public SearchResultsAdapter results;

    public PlaylistClickListener(SearchResultsAdapter results, Album playlist) {
        this.owner = null;
        this.results = results;
        this.playlist = playlist;
    }

    /**
     * This constructor leaves results null, so onClick takes the owner branch.
     */
    public PlaylistClickListener(AlbumAdapter owner, Album playlist) {
        this.owner = owner;
        this.playlist = playlist;
    }

    @Override
    public void onClick(View view) {
        if (results != null) {
            AppUtils.hideKeyboard(results.activity);
            results.listener.onAlbumSelected(playlist);
            return;
        }
        AppUtils.hideKeyboard(owner.activity);
        owner.listener.onAlbumClick(playlist);
    }
}
