/*
 * Reacts to scrolling of the all-artists grid. It finds the last fully visible cell and passes the
 * event to AppUtils.setupScrollToTop with the fragment's root view and app bar.
 */
package app.talent;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import utils.AppUtils;

final class TalentScrollListener extends RecyclerView.OnScrollListener
{
    private final AllArtistTalentFragment fragment;

    TalentScrollListener(AllArtistTalentFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy)
    {
        AllArtistTalentFragment frag = fragment;

        // The grid's GridLayoutManager extends LinearLayoutManager, so this cast succeeds.
        // Positions are cell indexes, for example 29 for the last of 30 artists.
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) frag.artistRecycler.getLayoutManager();
        int lastVisibleItem = linearLayoutManager.findLastCompletelyVisibleItemPosition();

        if (frag.artists.size() - lastVisibleItem <= 5)
        {
            if (!frag.loadingMore)
            {
                // more artists are not loaded yet
            }
        }

        AppUtils.setupScrollToTop(frag.rootView, recyclerView, frag.appBarLayout, 21);
    }
}
