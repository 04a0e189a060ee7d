/*
 * Handles a tap on an album search result. It hides the keyboard, then opens the album in the
 * screen that owns the result list. The adapter's CallbackHolder decides which screen that is.
 * Only the tracks-screen branch also saves the album to search history and runs a search for it.
 */
package app.ui.lists;

import android.view.View;

import app.ui.FragmentNavigator;
import app.ui.SearchHelper;
import app.callbacks.AppUtils;
import net.welretro.android.struct.Album;
import app.query.AppQueries;
import app.search.CallbackHolder;
import app.search.SearchHistoryFragment;
import app.search.TracksFragment;

public final class AlbumClickListener implements View.OnClickListener {

    public final SearchResultsAdapter adapter;
    public final Album album;
    public AlbumClickListener(SearchResultsAdapter adapter, Album album) {
        this.adapter = adapter;
        this.album = album;
    }

    @Override
    public void onClick(View view) {
        SearchResultsAdapter a = this.adapter;

        AppUtils.hideKeyboard(a.activity);
        CallbackHolder callbackHolder =  a.listener;

        // Kind 1 expects a TracksFragment target, and any other kind expects a
        // SearchHistoryFragment; a mismatched target throws ClassCastException.
        switch (callbackHolder.kind) {
            case 1: {
                TracksFragment holder =  ((TracksFragment) callbackHolder.target);
                FragmentNavigator.openAlbum(holder.childFragmentManager, this.album);
                AppQueries.saveSearchHistory(this.album, holder.getActivity().getSupportFragmentManager());
                SearchHelper.runSearch(holder.activity, holder.query, "album", this.album.getAlbumId());

                break;
            }
            default:{
                SearchHistoryFragment holder =  (SearchHistoryFragment) callbackHolder.target;
                FragmentNavigator.openAlbum(holder.childFragmentManager, this.album);

            }

        }

    }

}
