/*
 * Click listener bound to one album; on a tap it hands that album to the owning AlbumAdapter's
 * listener, which is read at click time.
 */
package app.ui.lists;

import android.view.View;

import net.welretro.android.struct.Album;

public final class AlbumSelectListener implements View.OnClickListener {
    public final AlbumAdapter owner;
    public final Album album;

    public AlbumSelectListener(AlbumAdapter s, Album album) {
        owner = s;
        this.album = album;
    }

    @Override
    public void onClick(View view) {
        owner.listener.onAlbumSelected(this.album);
    }
}
