package app.ui.adapters;

import net.welretro.android.struct.Collection2;

/**
 * The general collections list of the older general collections screen; only its click listener
 * type is used (the live screen shows the list through MultiTypeAdapter).
 */
public final class GeneralCollectionAdapter {

    /** Told which general collection was tapped. */
    public interface OnGeneralCollectionClickListener {
        void onItemClick(Collection2 collection);
    }
}
