/*
 * Reports a tapped row to the owning CollectionAdapter's listener as onItemClick, passing the
 * CollectionSummary captured when the listener was built.
 */
package app.ui.adapters;

import android.view.View;

import net.welretro.android.struct.CollectionSummary;

// ===== CollectionAdapter =====
public final class AlbumItemClickListener2 implements View.OnClickListener {
    public final CollectionAdapter owner;
    public final CollectionSummary album;
    public AlbumItemClickListener2(CollectionAdapter owner, CollectionSummary album) {
        this.owner = owner;
        this.album = album;
    }

    @Override
    public void onClick(View view) {
        owner.listener.onItemClick(album);
    }
}
