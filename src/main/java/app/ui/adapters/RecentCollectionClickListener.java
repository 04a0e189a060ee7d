/*
 * On tap, opens the captured CollectionSummary by type through FragmentNavigator, reaching the
 * hosting fragment through the adapter's listener at tap time.
 */
package app.ui.adapters;

import android.view.View;

import app.fragments.MyWelretroFragment;
import app.ui.FragmentNavigator;
import net.welretro.android.struct.CollectionSummary;

public final class RecentCollectionClickListener implements View.OnClickListener {
    public final RecentCollectionsAdapter owner;
    public final CollectionSummary collection;

    public RecentCollectionClickListener(RecentCollectionsAdapter adapter, CollectionSummary collectionSummary) {
        this.owner = adapter;
        this.collection = collectionSummary;
    }

    @Override
    public void onClick(View view) {
        RecentCollectionsAdapter.OnRecentCollectionClickListener listener = this.owner.listener;
        // RecentCollectionsAdapter's constructor accepts only o5.RecentCollectionScreenListener, so the first cast holds;
        // its screen must be a MyWelretroFragment or this throws.
        final MyWelretroFragment fragment = (MyWelretroFragment) ((o5.RecentCollectionScreenListener) listener).screen;
        CollectionSummary summary = this.collection;

        // Passes the fragment's child fragment manager, not the activity's, so the navigation is
        // handled by that fragment's own FragmentManager.
        FragmentNavigator.openCollectionByType(fragment.childFragmentManager, summary);
    }
}
