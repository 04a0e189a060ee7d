/*
 * ObjectListAdapter whose lookup matches Track items by id.
 */
package app.ui;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;

import net.welretro.android.struct.Track;

import app.ui.adapters.TrackListAdapter2;

public final class ItemIdListAdapter extends ObjectListAdapter {
    public ItemIdListAdapter(@Nullable LinearLayout emptyLayout, @NonNull TrackListAdapter2 adapter, @NonNull ArrayList items) {
        super(emptyLayout, adapter, items);
    }

    @Override
    public final int findItemIndex(Object obj) {
        // A null obj finds nothing, and items that are not Track are skipped. A non-null obj must
        // itself be a Track or the cast fails. For example, ids [7, 3] and a Track with id 3 give
        // 1.
        if (obj != null) {
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i) instanceof Track
                        && ((Track) items.get(i)).getId() == ((Track) obj).getId()) return i;
            }
        }
        return -1;
    }
}
