/*
 * On every scroll of the artist track list, stores the index of the last fully visible row in the
 * fragment's scrollPosition. It then hands the event to AppUtils.setupScrollToTop with the
 * fragment's root view and app bar.
 */
package app.talent;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import utils.AppUtils;

final class ArtistTracksScrollListener extends RecyclerView.OnScrollListener
{
    private final ArtistProfileFragment fragment;

    private final ArrayList tracks;

    ArtistTracksScrollListener(ArtistProfileFragment fragment, ArrayList list)
    {
        this.fragment = fragment;
        this.tracks = list;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy)
    {
        ArtistProfileFragment frag = fragment;

        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) frag.tracksRecycler.getLayoutManager();
        // Yields RecyclerView.NO_POSITION, which is -1, when no row is fully visible.
        frag.scrollPosition = linearLayoutManager.findLastCompletelyVisibleItemPosition();

        if (tracks.size() - frag.scrollPosition <= 5)
        {
            // more tracks are not loaded yet
        }

        AppUtils.setupScrollToTop(frag.rootView, recyclerView, frag.appBarLayout, 3);
    }
}
