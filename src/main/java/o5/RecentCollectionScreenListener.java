package o5;

import app.ui.adapters.RecentCollectionsAdapter;

/**
 * The click listener the "my welretro" screen hands its generated-collections list, holding that
 * screen; RecentCollectionClickListener reads it to open the tapped collection there.
 */
public class RecentCollectionScreenListener implements RecentCollectionsAdapter.OnRecentCollectionClickListener {
    public final Object screen;

    public RecentCollectionScreenListener(Object screen) {
        this.screen = screen;
    }
}
