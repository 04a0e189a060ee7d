/*
 * Scroll listener on the album's track list that asks for the next page when the last completely
 * visible row nears the end of the loaded tracks. It also updates the scroll-to-top control on
 * every scroll.
 */
package app.fragments;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import utils.AppUtils;

public final class AlbumPagingListener extends RecyclerView.OnScrollListener {
    public final AlbumFragment albumFragment;
    public final ArrayList trackList;

    public AlbumPagingListener(AlbumFragment fragment, ArrayList tracks) {
        this.albumFragment = fragment;
        this.trackList = tracks;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        AlbumFragment fragment = this.albumFragment;
        fragment.firstVisiblePosition = ((LinearLayoutManager) fragment.tracksList.getLayoutManager()).findLastCompletelyVisibleItemPosition();
        ArrayList tracks = this.trackList;
        // request the next page when close to the end of the list
        if (tracks.size() - fragment.firstVisiblePosition <= 5 && !fragment.trackLoader.hasNext) {
            fragment.trackLoader.loadPage(fragment.loadTracks(String.valueOf(tracks.size())), false, true);
        }
        AppUtils.setupScrollToTop(fragment.rootView, recyclerView, fragment.appBar, 12);
    }
}
