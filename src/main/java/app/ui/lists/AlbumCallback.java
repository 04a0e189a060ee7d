/*
 * Receives the album that a user picks from a list.
 */
package app.ui.lists;

import net.welretro.android.struct.Album;

public interface AlbumCallback {
    void onAlbumSelected(Album album);
}
