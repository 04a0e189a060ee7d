/*
 * Handles a tap on an album search result. It opens the album through the search fragment's child
 * fragment manager and saves the album to search history. It then runs an "album" search with the
 * fragment's current query and the album id, and hides the keyboard.
 */
package app.ui.adapters;

import android.view.View;

import utils.AppUtils;
import app.ui.FragmentNavigator;
import app.ui.SearchHelper;
import net.welretro.android.struct.Album;
import hb.SearchAlbumFragment;
import hb.TabCallback;

public final class AlbumItemClickListener implements View.OnClickListener {

    public final Album album;
    public final AlbumAdapter adapter;

    public AlbumItemClickListener(AlbumAdapter adapter, Album album) {
        this.adapter = adapter;
        this.album = album;
    }

    @Override
    public void onClick(View v) {
        // The adapter's listener must be a TabCallback, or this cast throws; its fragment supplies
        // the fragment manager, activity and query used below.
        SearchAlbumFragment cb = ((TabCallback) adapter.listener).fragment;
        FragmentNavigator.openAlbum(cb.childFragmentManager, album);
        app.util.AppUtils.saveSearchHistory(album);
        SearchHelper.runSearch(cb.activity, cb.query, "album", album.getAlbumId());
        AppUtils.hideKeyboard(cb.activity);
    }
}
