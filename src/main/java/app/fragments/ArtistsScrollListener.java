/*
 * Watches the artist group fragment's list as it scrolls and pages in more artists. When the last
 * fully visible row comes within five items of the end of the loaded artists, and the loader's
 * hasNextPage flag is false, it asks the loader for the next page. The number of artists already
 * loaded is sent as the offset. On every scroll event, whether or not a page is requested, it also
 * passes the list to AppUtils.setupScrollToTop.
 */
package app.fragments;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import utils.AppUtils;
import app.loaders.PlaylistLoader;
import network.ApiClient;

public final class ArtistsScrollListener extends RecyclerView.OnScrollListener {

    public final ArtistGroupFragment owner ;

    public ArtistsScrollListener(ArtistGroupFragment artistGroupFragment) {

        super();

        owner = artistGroupFragment ;

    } // Constructor

    @Override
    public void onScrolled(RecyclerView recyclerView, int scrollXDelta, int scrollYDelta) {

        ArtistGroupFragment groupFragment = owner ;

        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) groupFragment.artistsList.getLayoutManager();

        // Example: with 40 artists loaded and row 35 the last fully visible, 40 - 35 = 5 passes
        // the check, and the request goes out with offset "40" and the fragment's group id.
        int lastVisibleIndex = linearLayoutManager.findLastCompletelyVisibleItemPosition();

        // Request the next page when the list nears its end
        if ((groupFragment.artists.size() - lastVisibleIndex) <= 5 && !groupFragment.artistLoader.hasNextPage ) {

            PlaylistLoader artistLoader = groupFragment.artistLoader;

            int loadedArtistsCount = groupFragment.artists.size();

            String loadedArtistsCountText = String.valueOf(loadedArtistsCount);

            String artistGroupIdText = String.valueOf(groupFragment.artistGroupId);

            artistLoader.loadPlaylists(
                ApiClient.getApi().getArtistGroupArtists(
                    loadedArtistsCountText,
                    artistGroupIdText
                ),
                false,
                true
            );

        }

        AppUtils.setupScrollToTop(
            groupFragment.rootView,
            recyclerView,
            groupFragment.appBar,
            21
        );

    } // Scrolled

} // Scroll listener
