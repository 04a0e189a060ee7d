/*
 * Responds to a playlist saved from NewPlaylistSheet by disabling the collections manager and
 * asking the fragment's listener to reload, instead of inserting the item locally.
 */
package app.collection;

import net.welretro.android.struct.PlaylistInfo;
import sheets.NewPlaylistSheet;

public final class UserCollectionDialogListener implements NewPlaylistSheet.PlaylistCallback {
    public final UserCollectionsFragment fragment;

    public UserCollectionDialogListener(UserCollectionsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSaved(PlaylistInfo playlistInfo) {
        fragment.collectionsManager.setEnabled(false);
        fragment.listener.reload();
    }
}
