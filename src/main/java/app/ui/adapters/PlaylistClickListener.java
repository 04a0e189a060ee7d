package app.ui.adapters;

import android.view.View;

import utils.AppUtils;
import net.welretro.android.struct.Album;

// ===== AlbumAdapter =====
public final class PlaylistClickListener implements View.OnClickListener {
    public final AlbumAdapter owner;
    public final Album playlist;
    public PlaylistClickListener(AlbumAdapter owner, Album playlist) {
        this.owner = owner;
        this.playlist = playlist;
    }

    @Override
    public void onClick(View view) {
        // Hides the keyboard before the listener handles the playlist tap.
        AppUtils.hideKeyboard(owner.activity);
        owner.listener.onAlbumClick(playlist);
    }
}
