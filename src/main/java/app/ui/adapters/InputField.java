package app.ui.adapters;

import app.collection.CollectionSectionsListener;
import app.ui.FragmentNavigator;
import net.welretro.android.struct.CollectionSummary;

/**
 * Tap on a collection in one of PlaylistsSectionAdapter's rows: opens it with the fragment
 * manager of the collections tab that owns the sections.
 */
public final class InputField implements CollectionAdapter.OnCollectionClickListener {
    public final PlaylistsSectionAdapter owner;

    public InputField(PlaylistsSectionAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(CollectionSummary collection) {
        // The sections adapter only takes a CollectionSectionsListener, so this cast holds.
        CollectionSectionsListener listener = (CollectionSectionsListener) owner.listener;
        FragmentNavigator.openCollection(listener.owner.fragmentManager, collection);
    }
}
