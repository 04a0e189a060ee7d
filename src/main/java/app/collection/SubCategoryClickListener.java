/*
 * Decides what a tap in the sub-category grid opens. The plan screen replaces the collection only
 * when the item is premium, the preferences' isPremium is false and isForeign is true. Every other
 * tap opens the collection through the owner's childFragmentManager.
 */
package app.collection;

import app.ui.FragmentNavigator;
import app.ui.adapters.CollectionAdapter;

import net.welretro.android.struct.CollectionSummary;

public final class SubCategoryClickListener implements CollectionAdapter.OnCollectionClickListener {

    public final SubCategoryFragment owner;

    public SubCategoryClickListener(SubCategoryFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(CollectionSummary item) {
        if (item.isPremium() && !owner.shimmerHelper.isPremium() && owner.shimmerHelper.isForeign()) {
            app.util.AppUtils.openPlan(owner.activity, null);
            return;
        }
        FragmentNavigator.openCollection(owner.childFragmentManager, item);
    }
}
