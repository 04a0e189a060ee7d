/*
 * Opens the full collection list for one playlist section when its see-all view is tapped,
 * reaching the fragment manager through the owning adapter's listener.
 */
package app.ui.adapters;

import android.view.View;

import app.collection.CollectionSectionsListener;
import app.ui.FragmentNavigator;
import net.welretro.android.struct.CollectionSection;

public final class CategorySeeAllClickListener implements View.OnClickListener {
    public final CollectionSection item;
    public final PlaylistsSectionAdapter owner;

    public CategorySeeAllClickListener(PlaylistsSectionAdapter owner, CollectionSection item) {
        this.owner = owner;
        this.item = item;
    }//CategorySeeAllClickListener

    @Override
    public void onClick(View v) {
        // The cast relies on the adapter's constructor, which only accepts a
        // CollectionSectionsListener.
        CollectionSectionsListener listener = (CollectionSectionsListener) owner.listener;
        androidx.fragment.app.FragmentManager fragment = listener.owner.fragmentManager;
        FragmentNavigator.openCollectionList(fragment, item, null, "updatedCollectionsType", item.getType(), false);
    }//onClick
}
