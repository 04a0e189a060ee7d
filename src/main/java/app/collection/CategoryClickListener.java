/*
 * Opens a collection list in the owning fragment's manager for a tapped category card. The two
 * branches differ only in the final flag, which mirrors isChildPresent().
 */
package app.collection;

import app.ui.FragmentNavigator;
import app.ui.adapters.CardCollectionAdapter;
import net.welretro.android.struct.CategoryItem;

public final class CategoryClickListener implements CardCollectionAdapter.OnCardCollectionClickListener {

    public final CollectionCategoryFragment fragment;

    public CategoryClickListener(CollectionCategoryFragment categoryFragment) {
        this.fragment=categoryFragment;
    }

    @Override
    public final void onItemClick(CategoryItem item) {
        if(item.isChildPresent()){
            FragmentNavigator.openCollectionList(fragment.fragmentManager,null, item,"mainCollectionType",null,true);
        }else {
            FragmentNavigator.openCollectionList(fragment.fragmentManager,null, item,"mainCollectionType",null,false);
        }
    }
}
