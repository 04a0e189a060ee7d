package app.ui.adapters;

import android.view.View;

import utils.AppUtils;
import net.welretro.android.struct.Artist;

// ===== AlbumAdapter =====
public final class ItemSelectClickListener implements View.OnClickListener {
    public final AlbumAdapter owner;
    public final Artist item;
    public ItemSelectClickListener(AlbumAdapter owner, Artist item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        // Hides the keyboard before the listener handles the artist tap.
        AppUtils.hideKeyboard(owner.activity);
        owner.listener.onArtistClick(item);
    }
}
