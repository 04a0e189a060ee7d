/*
 * ObjectListAdapter whose lookup matches CollectionSummary items by id.
 */
package app.ui;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;

import app.ui.adapters.CollectionAdapter;

import net.welretro.android.struct.CollectionSummary;

public final class TrackListAdapter2 extends ObjectListAdapter {
    public TrackListAdapter2(@Nullable LinearLayout emptyLayout, @NonNull app.ui.adapters.CollectionAdapter adapter, @NonNull ArrayList items) {
        super(emptyLayout, adapter, items);
    }

    @Override
    public final int findItemIndex(Object obj) {
        int index = -1;

        // Every item and obj are cast to CollectionSummary, so the list must hold only that type
        // and obj must be non-null. The first id match gives the index, and no match gives -1.
        for (Object item : items) {
            CollectionSummary track = (CollectionSummary) item;
            if (track.getId() == ((CollectionSummary) obj).getId()) {
                index = items.indexOf(item);
                break;
            }
        }
        return index;
    }
}
