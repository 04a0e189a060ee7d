/*
 * Reacts to a playlist saved from NewPlaylistSheet by updating the owning CollectionsLoader and
 * the screen: it notifies the loader's change callback, bumps the collection counter in the
 * activity, puts the new playlist at the top of the loader's list, then tells the loader's
 * listener the sheet was dismissed.
 */
package app.loaders;

import androidx.fragment.app.FragmentManager;

import app.ui.PositionListAdapter;

import net.welretro.android.struct.PlaylistInfo;

import app.dialogs.FragmentNavigator;

import sheets.NewPlaylistSheet;

public final class CollectionActionListener implements NewPlaylistSheet.PlaylistCallback {
    public final CollectionsLoader owner;

    public CollectionActionListener(CollectionsLoader collectionsLoader) {
        this.owner = collectionsLoader;
    }

    @Override
    public final void onSaved(PlaylistInfo playlistInfo) {
        FragmentManager activityFragmentManager = FragmentNavigator.getActivityFragmentManager(owner.fragment);
        if (owner.callback != null) {
            owner.callback.onChanged();
        }
        if (activityFragmentManager != null) {
            FragmentNavigator.updateCounter(activityFragmentManager, true, "myCollectionCounts");
        }
        // A null playlistInfo skips only the list insert; the other steps still run.
        if (playlistInfo != null) {
            new PositionListAdapter(owner.listContainer, this.owner.adapter, this.owner.items).addItemToTop(playlistInfo);
        }
        if (owner.listener != null) {
            owner.listener.onDismissed();
        }
    }
}
