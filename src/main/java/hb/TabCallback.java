/*
 * Opens an album chosen in the album search results through the search album fragment's child
 * fragment manager.
 */
package hb;

import app.ui.adapters.AlbumAdapter;

public final class TabCallback implements AlbumAdapter.AlbumListener {
    public final SearchAlbumFragment fragment;
    
    public TabCallback(final SearchAlbumFragment fragment) {
        this.fragment = fragment;
    }

    /** Opens the tapped album in the search tab. */
    @Override
    public void onAlbumClick(net.welretro.android.struct.Album album) {
        app.ui.FragmentNavigator.openAlbum(fragment.childFragmentManager, album);
    }
}
