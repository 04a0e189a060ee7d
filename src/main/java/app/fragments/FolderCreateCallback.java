/*
 * Search-toolbar callback that reloads the owner OfflineMusicFragment's tracks each time the
 * search text changes.
 */
package app.fragments;

import app.ui.SearchToolbar;

public final class FolderCreateCallback implements SearchToolbar.ResetCallback {
    public final OfflineMusicFragment owner;

    public FolderCreateCallback(OfflineMusicFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onSearchTextChanged() {
        OfflineMusicFragment.reloadTracks(this.owner);
    }
}
