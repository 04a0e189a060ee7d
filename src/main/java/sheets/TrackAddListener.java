/*
 * Reacts to playlist rows in the add-to-playlist sheet. Long press, delete and rename do nothing
 * here. Opening a playlist shows the sheet's loading overlay and sends the sheet's track ids to
 * that collection, and AddToPlaylistCallback handles the reply.
 */
package sheets;

import java.util.ArrayList;

import app.ui.adapters.UserCollectionAdapter;
import net.welretro.android.struct.PlaylistInfo;
import network.ApiClient;
import utils.AppUtils;

public final class TrackAddListener implements UserCollectionAdapter.CollectionListener {
    public final AddToPlaylistBottomSheet sheet;

    public TrackAddListener(AddToPlaylistBottomSheet bottomSheet) {
        sheet = bottomSheet;
    }

    @Override
    public final void onLongPress(PlaylistInfo playlist) {
    }

    @Override
    public final void onDelete(PlaylistInfo playlist) {
    }

    @Override
    public final void onEditName(PlaylistInfo playlist) {
    }

    @Override
    public final void onOpen(PlaylistInfo playlist) {
        int collectionId = playlist.getCollectionId();
        AddToPlaylistBottomSheet bottomSheet = sheet;
        ArrayList<Integer> trackIds = bottomSheet.trackIds;
        String title = playlist.getTitle();
        // Loading is turned on before the request, and AddToPlaylistCallback turns it off in each
        // of its handlers.
        AppUtils.setAlphaCenterLoading(bottomSheet.rootView, true);
        AppUtils.executeRequest(ApiClient.getApi().addTrackToUserCollection(collectionId, trackIds),
                new AddToPlaylistCallback(bottomSheet, title), bottomSheet.activity);
    }
}
