package o5;

import app.ui.adapters.RecentCollectionsAdapter;

/**
 * The click listener the "my welretro" screen hands its generated-collections list. f is the
 * screen; RecentCollectionClickListener reads it to open the tapped collection there.
 */
public class q0_2 implements RecentCollectionsAdapter.OnRecentCollectionClickListener {
    public final Object f;

    public q0_2(Object f) {
        this.f = f;
    }
}
