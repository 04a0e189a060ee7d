/*
 * List adapter over ObjectListAdapter that finds and updates Artist items by id.
 */
package app.ui;

import android.widget.LinearLayout;

import java.util.ArrayList;

import app.ui.adapters.ArtistListAdapter;
import net.welretro.android.struct.Artist;

public final class TrackListAdapter extends ObjectListAdapter {
    public TrackListAdapter(LinearLayout linearLayout, ArtistListAdapter artistListAdapter, ArrayList arrayList) {
        super(linearLayout, artistListAdapter, arrayList);
    }

    @Override
    public final int findItemIndex(Object obj) {
        // A null argument gives -1. A non-null argument must be an Artist, or the cast throws.
        if (obj != null) {
            for (int i = 0; i < this.items.size(); i++) {
                // Items that aren't Artist are skipped; the first id match wins.
                if ((this.items.get(i) instanceof Artist) && ((Artist) this.items.get(i)).getId() == ((Artist) obj).getId()) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * A followed artist joins the top of the list; an unfollowed one leaves it.
     */
    public final void updateFollowState(Artist artist, boolean followed) {
        updateItem(artist, followed);
    }

    public final void addArtist(Artist artist) {
        // Adds the artist at the head of the list through the base adapter.
        addItemToTop(artist);
    }
}
