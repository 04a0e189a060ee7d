/*
 * Receives feed load callbacks and hashtag strip clicks for HashtagFeedFragment. Failures and
 * errors only stop the refresh spinner. A click on a hashtag that is not yet selected clears every
 * selection, marks the clicked one and opens the hashtag screen again in the host fragment's child
 * manager.
 */
package app.brilavio.fragments;

import app.ui.FragmentNavigator;
import app.ui.DownloadListener;
import app.ui.BrilavioFeed;
import app.ui.adapter.HashtagListener;
import app.ui2.FragmentNav;

public final class HashtagSelectionListener implements DownloadListener, HashtagListener {
    public final HashtagFeedFragment owner;

    public HashtagSelectionListener(HashtagFeedFragment hashtagFeedFragment) {
        owner = hashtagFeedFragment;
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
        HashtagFeedFragment feedFragment = owner;
        // A click on the hashtag that is already selected changes nothing and opens nothing.
        if (!feedFragment.getHashtags().get(position).isSelected()) {
            BrilavioFeed.deselectHashtags(feedFragment.getHashtags());
            feedFragment.getHashtags().get(position).setSelected(true);
            // The host is found from the parent fragment, so the new hashtag screen goes into the
            // host's child fragment manager.
            FragmentNavigator.openHashtags(FragmentNav.getHostFragment(feedFragment.getParentFragment()).getChildFragmentManager(), feedFragment.getHashtags());
        }
    }
}
