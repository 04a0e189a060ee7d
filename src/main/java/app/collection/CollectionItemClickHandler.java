/*
 * Handles taps on a followed collection: it either opens the collection or sends the user to the
 * plan screen instead.
 */
package app.collection;

import net.welretro.android.struct.CollectionSummary;

import app.ui.adapters.CollectionAdapter;
import app.ui.FragmentNavigator;

public final class CollectionItemClickHandler implements CollectionAdapter.OnCollectionClickListener {
    public final FollowedCollectionsFragment fragment;

    public CollectionItemClickHandler(FollowedCollectionsFragment followedFragment) {
        this.fragment = followedFragment;
    }

    @Override
    public final void onItemClick(CollectionSummary collection) {
        boolean isPremium = collection.isPremium();
        FollowedCollectionsFragment fragment = this.fragment;
        // Premium collections send non-premium foreign users to the plan screen
        if (isPremium && !fragment.navigator.isPremium() && fragment.navigator.isForeign()) {
            // For example, a premium collection tapped by a foreign user without premium opens the
            // plan, while the same tap by a non-foreign user still opens the collection.
            app.util.AppUtils.openPlan(fragment.activity, null);
        } else {
            FragmentNavigator.openCollection(fragment.fragmentManager, collection);
        }
    }
}
