/*
 * Opens the adapter's more menu for the PlaylistInfo bound to this row when the row is clicked;
 * the position argument is accepted but not kept.
 */
package app.ui.adapters;

import android.view.View;

import net.welretro.android.struct.PlaylistInfo;

public final class ArtistClickListener2 implements View.OnClickListener {
    public final UserCollectionAdapter adapter;
    public final UserCollectionAdapter.UserCollectionViewHolder holder;
    public final PlaylistInfo item;

    public ArtistClickListener2(UserCollectionAdapter adapter,
                                UserCollectionAdapter.UserCollectionViewHolder holder, PlaylistInfo item, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // The menu is anchored on holder.moreImage rather than on the clicked view v, so it
        // appears in the same place whichever view carries this listener.
        UserCollectionAdapter.showMoreMenu(adapter, holder.moreImage, item);
    }
}
