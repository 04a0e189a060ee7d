/*
 * Toggles or starts playback of a user collection when the play area of its row is tapped,
 * mirroring CollectionSelectListener for UserCollection rows. If the collection is already pinned
 * and the last list type is getUserCollectionTracks, the tap pauses or resumes the active player
 * and updates the equalizer. Any other tap pins the id, starts the animation and loads that
 * collection's tracks. Afterwards, every row whose id is not pinned is notified with a
 * userCollectionId payload so that the adapter rechecks its state.
 */
package app.ui.lists;

import android.os.Bundle;
import android.view.View;

import java.util.ArrayList;

import app.playback.PlaybackQueueManager;
import app.ui2.TrackListLoader;
import data.AppConfig;
import net.welretro.android.struct.UserCollection;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ExoPlayer;

public final class UserCollectionSelectListener implements View.OnClickListener {
    public final UserCollectionAdapter owner;
    public final UserCollection collection;
    public final UserCollectionViewHolder menuHost;

    public UserCollectionSelectListener(UserCollectionAdapter ownerAdapter, UserCollection collection, UserCollectionViewHolder menuHost) {
        this.owner = ownerAdapter;
        this.collection = collection;
        this.menuHost = menuHost;
    }

    @Override
    public void onClick(View view) {
        int collectionId = this.collection.getId();
        UserCollectionAdapter adapter = this.owner;
        PlaybackQueueManager playback = adapter.sessionState;
        String type = TrackListLoader.getInstance().type;

        UserCollectionViewHolder holder = this.menuHost;
        if (type != null && type.equals("getUserCollectionTracks") && playback.isPinnedIndex(collectionId)) {
            Player player = playback.getActivePlayer();
            // Without an active player the tap changes nothing here, though the loop below still
            // notifies the other rows.
            if (player != null) {
                ExoPlayer state = (ExoPlayer) player;
                if (state.isPlaying()) {
                    UserCollectionAdapter.resetAnimation(holder);
                    state.setPlayWhenReady(false);
                } else {
                    adapter.playActivateAnimation(holder);
                    state.setPlayWhenReady(true);
                }
            }
        } else {
            // Pinning comes first, so the payload loop below already compares against the new id.
            playback.pinnedIndex = collectionId;
            adapter.playActivateAnimation(holder);

            AppConfig loader = adapter.imageLoader;
            loader.targetId = collectionId;
            // requestType is set to the same string that the toggle test above compares against.
            loader.requestType = "getUserCollectionTracks";
            loader.callback = new io.sentry.internal.debugmeta.TextStylerCallbacks(29, adapter, holder);
            loader.load();
        }

        // Update selection state
        ArrayList list = adapter.collections;
        // Example: with ids 3, 7 and 11 and id 7 tapped, positions 0 and 2 are notified carrying
        // ids 3 and 11, while position 1 keeps the state set directly above.
        for (int i = 0; i < list.size(); i++) {
            if (((UserCollection) list.get(i)).getId() != adapter.sessionState.pinnedIndex) {
                int id = ((UserCollection) list.get(i)).getId();

                Bundle selectionBundle = new Bundle();
                // The key here is userCollectionId, not the collection_id key that
                // CollectionAdapter reads.
                selectionBundle.putInt("userCollectionId", id);

                adapter.notifyItemRangeChanged(i, 1, selectionBundle);
            }
        }
    }
}
