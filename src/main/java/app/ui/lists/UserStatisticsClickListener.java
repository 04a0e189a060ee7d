/*
 * Opens the premium action of the collection statistics screen when tapped. It passes the
 * fragment's activity, its premiumAction and the tag "USER_COLLECTION_STATISTICS" to
 * AppUtils.openAction. The owner's host must be a CallbackDispatcher whose target is a
 * CollectionStatisticsFragment.
 */
package app.ui.lists;

import android.view.View;

import app.callbacks.AppUtils;
import app.callbacks2.CallbackDispatcher;
import app.collection.CollectionStatisticsFragment;

public final class UserStatisticsClickListener implements View.OnClickListener{
    public final MultiTypeAdapter2 owner;

    public UserStatisticsClickListener(MultiTypeAdapter2 owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        CollectionStatisticsFragment frag = (CollectionStatisticsFragment) ((CallbackDispatcher) owner.host).target;
        AppUtils.openAction(frag.activity, frag.premiumAction, "USER_COLLECTION_STATISTICS", null);
    }
}
