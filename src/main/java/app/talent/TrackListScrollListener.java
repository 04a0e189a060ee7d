/*
 * Forwards every scroll of a talent track list to AppUtils.setupScrollToTop, along with the list
 * fragment's root view and the app bar it took from its parent fragment.
 */
package app.talent;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import utils.AppUtils;

final class TrackListScrollListener extends RecyclerView.OnScrollListener
{
    private final TrackListTalentFragment fragment;

    TrackListScrollListener(TrackListTalentFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy)
    {
        TrackListTalentFragment frag = fragment;
        AppUtils.setupScrollToTop(frag.rootView, recyclerView, frag.appBarLayout, 3);
    }
}
