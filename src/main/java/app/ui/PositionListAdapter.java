/*
 * ObjectListAdapter that matches PlaylistInfo items by collection id. When an added playlist is
 * already listed, it is replaced in place instead of being inserted again.
 */
package app.ui;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;

import net.welretro.android.struct.PlaylistInfo;

import app.ui.adapters.UserCollectionAdapter;

public final class PositionListAdapter extends ObjectListAdapter {
    public PositionListAdapter(@Nullable LinearLayout emptyLayout, @NonNull UserCollectionAdapter adapter, @NonNull ArrayList items) {
        super(emptyLayout, adapter, items);
    }

    @Override
    public final int findItemIndex(Object obj) {
        return findItemIndexById(obj);
    }

    @Override
    public final void onItemChanged(Object newObject) {
        int index = findItemIndexById(newObject);
        // Stores the new object at the same index and notifies that one row, so updated fields
        // show without the row moving.
        if (index != -1) {
            items.set(index, newObject);
            adapter.notifyItemRangeChanged(index, 1);
        }
    }

    public final int findItemIndexById(Object obj) {
        for (int i = 0; i < items.size(); i++) {
            // Items that are not PlaylistInfo are skipped, and obj must be a PlaylistInfo.
            if (items.get(i) instanceof PlaylistInfo
                    && ((PlaylistInfo) items.get(i)).getCollectionId() == ((PlaylistInfo) obj).getCollectionId()) return i;
        }
        return -1;
    }
}
