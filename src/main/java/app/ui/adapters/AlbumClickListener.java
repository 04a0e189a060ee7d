package app.ui.adapters;

import android.view.View;

import utils.AppUtils;
import net.welretro.android.struct.CollectionSummary;

// ===== AlbumAdapter =====
public final class AlbumClickListener implements View.OnClickListener {
    public final AlbumAdapter owner;
    public final CollectionSummary album;
    public AlbumClickListener(AlbumAdapter owner, CollectionSummary album) {
        this.owner = owner;
        this.album = album;
    }

    @Override
    public void onClick(View view) {
        // Closes the keyboard before reporting the tapped collection, like the other AlbumAdapter
        // listeners.
        AppUtils.hideKeyboard(owner.activity);
        owner.listener.onCollectionClick(album);
    }
}
