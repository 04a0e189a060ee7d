/*
 * Pairs a UserCollectionsFragment with the playlist it was created for. It is attached as the
 * listener of a UserCollectionFragment opened by long press and declares no methods of its own.
 */
package app.collection;

import net.welretro.android.struct.PlaylistInfo;

public final class CollectionSavedListener implements UserCollectionFragment.ActionListener {
    public final UserCollectionsFragment fragment;
    public final PlaylistInfo playlist;

    public CollectionSavedListener(UserCollectionsFragment fragment, PlaylistInfo info) {
        this.fragment = fragment;
        this.playlist = info;
    }

}
