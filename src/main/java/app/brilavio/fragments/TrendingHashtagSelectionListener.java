/*
 * Receives feed load callbacks and hashtag clicks for TrendingHashtagsFragment. Failures and
 * errors stop the refresh spinner. A click clears every selection, marks the clicked hashtag and
 * opens the hashtag screen in the host fragment's child manager.
 */
package app.brilavio.fragments;

import app.ui.FragmentNavigator;
import app.ui.DownloadListener;
import app.ui.BrilavioFeed;
import app.ui.adapter.HashtagListener;
import app.ui2.FragmentNav;
import net.welretro.android.struct.Hashtag;

public final class TrendingHashtagSelectionListener implements HashtagListener, DownloadListener {
    public final TrendingHashtagsFragment owner;

    public TrendingHashtagSelectionListener(TrendingHashtagsFragment trendingHashtagsFragment) {
        owner = trendingHashtagsFragment;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onFailure() {
        owner.refreshLayout.setRefreshing(false);
    }

    @Override
    public void onError() {
        owner.refreshLayout.setRefreshing(false);
    }

    @Override
    public void onItemClicked(int position) {
        // Unlike HashtagSelectionListener, this reopens the hashtag screen even when the clicked
        // hashtag is already selected.
        TrendingHashtagsFragment trendingHashtagsFragment = owner;
        BrilavioFeed.deselectHashtags(trendingHashtagsFragment.hashtags);
        ((Hashtag) trendingHashtagsFragment.hashtags.get(position)).setSelected(true);
        FragmentNavigator.openHashtags(FragmentNav.getHostFragment(trendingHashtagsFragment.getParentFragment()).getChildFragmentManager(), trendingHashtagsFragment.hashtags);
    }
}
