/*
 * Handles a tap on a collection row's action area by either toggling playback of the pinned
 * collection or pinning a new one and loading its tracks. It reads the list type from
 * TrackListLoader and the pinned id from the adapter's PlaybackQueueManager, and it updates the
 * tapped holder's equalizer directly. It then posts selection payloads for every other row so that
 * CollectionAdapter rechecks them.
 */
package app.ui.lists;

import android.os.Bundle;
import android.view.View;

import java.util.ArrayList;

import app.ui2.TrackListLoader;
import app.playback.PlaybackQueueManager;
import data.AppConfig;
import handlers.CollectionCallback;
import net.welretro.android.struct.Collection;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ExoPlayer;

public final class CollectionSelectListener implements View.OnClickListener {
    public final CollectionAdapter adapter;
    public final Collection collection;
    public final CollectionViewHolder2 holder;

    public CollectionSelectListener(CollectionAdapter adapter, Collection collection, CollectionViewHolder2 holder) {
        this.adapter = adapter;
        this.collection = collection;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        int collectionId = collection.getId();
        CollectionAdapter adapter = this.adapter;
        PlaybackQueueManager playback = adapter.player;
        String type = TrackListLoader.getInstance().type;

        CollectionViewHolder2 holder = this.holder;
        // Toggling needs both conditions: the last list type is getCollectionTracks and this id is
        // pinned. With no active player nothing changes here, but the loop below still runs.
        if (type != null && type.equals("getCollectionTracks") && playback.isPinnedIndex(collectionId)) {
            Player player = playback.getActivePlayer();
            if (player != null) {
                ExoPlayer state = (ExoPlayer) player;
                if (state.isPlaying()) {
                    CollectionAdapter.hideEqualizer(holder);
                    state.setPlayWhenReady(false);
                } else {
                    adapter.showEqualizer(holder);
                    state.setPlayWhenReady(true);
                }
            }
        } else {
            // The id is pinned before the equalizer and the load start, so updateSelection and the
            // loop below already treat this collection as selected.
            playback.pinnedIndex = collectionId;
            adapter.showEqualizer(holder);

            AppConfig loader = adapter.loader;
            // targetId and callback are set on the adapter's shared AppConfig before load() is
            // called.
            loader.targetId = collectionId;
            loader.callback = new CollectionCallback(1, adapter, holder);
            loader.load();
        }

        // Update selection state
        ArrayList list = adapter.collections;
        // Example: with ids 5, 8 and 9 and id 8 pinned, positions 0 and 2 are notified with
        // payload ids 5 and 9. Position 1 is skipped because its equalizer was set above, and any
        // other row with id 8 is skipped too.
        for (int i = 0; i < list.size(); i++) {
            if (((Collection) list.get(i)).getId() != adapter.player.pinnedIndex) {
                int id = ((Collection) list.get(i)).getId();

                Bundle selectionBundle = new Bundle();
                selectionBundle.putInt("collection_id", id);

                adapter.notifyItemRangeChanged(i, 1, selectionBundle);
            }
        }
    }
}
