/*
 * Receives suggested-hashtag results for TrendingHashtagsFragment and also serves as its
 * pull-to-refresh listener. onStart hides the shimmer, onSuccess refills the fragment's hashtag
 * list and shows the app bar only when results exist, and onError shows the shimmer again.
 */
package app.brilavio.fragments;

import java.util.ArrayList;

import app.callbacks.AppUtils;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import app.ui.HashtagListener;
import net.welretro.android.struct.GetHashtagsResponse;
import net.welretro.android.struct.Hashtag;

public final class HashtagsLoadListener implements HashtagListener, SwipeRefreshLayout.OnRefreshListener {
    public final TrendingHashtagsFragment owner;

    public HashtagsLoadListener(TrendingHashtagsFragment trendingHashtagsFragment) {
        owner = trendingHashtagsFragment;
    }

    @Override
    public void onStart() {
        TrendingHashtagsFragment trendingHashtagsFragment = owner;
        AppUtils.hideShimmer(trendingHashtagsFragment.rootView, trendingHashtagsFragment.shimmer);
    }

    @Override
    public void onSuccess(GetHashtagsResponse getHashtagsResponse) {
        ArrayList<Hashtag> hashtags = getHashtagsResponse.getHashtags();
        ArrayList arrayList = owner.hashtags;
        // Refilled in place because the fragment's adapter holds this same list.
        arrayList.clear();
        arrayList.addAll(hashtags);
        owner.adapter.notifyDataChanged();
        TrendingHashtagsFragment trendingHashtagsFragment = owner;
        // An empty result hides the app bar with View.GONE (8); otherwise it is shown with
        // View.VISIBLE (0).
        if (getHashtagsResponse.getHashtags().size() == 0) {
            trendingHashtagsFragment.appBar.setVisibility(8);
        } else {
            trendingHashtagsFragment.appBar.setVisibility(0);
        }
    }

    @Override
    public void onError() {
        TrendingHashtagsFragment trendingHashtagsFragment = owner;
        AppUtils.showShimmer(trendingHashtagsFragment.rootView, trendingHashtagsFragment.shimmer);
    }

    @Override
    public void onRefresh() {
        // A refresh reloads the first page of the brilavio feed and does not fetch the hashtags
        // again.
        owner.loader.loadPage(0, true, false, true);
    }
}
