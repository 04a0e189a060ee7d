/*
 * Shows the same more menu as ArtistClickListener2, anchored on the row's moreImage, when the row
 * is long-pressed.
 */
package app.ui.adapters;

import android.view.View;

import net.welretro.android.struct.PlaylistInfo;

public final class ArtistLongClickListener implements View.OnLongClickListener {
    public final UserCollectionAdapter adapter;
    public final UserCollectionAdapter.UserCollectionViewHolder holder;
    public final PlaylistInfo item;

    public ArtistLongClickListener(UserCollectionAdapter adapter,
                                   UserCollectionAdapter.UserCollectionViewHolder holder, PlaylistInfo item, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.item = item;
    }

    @Override
    public boolean onLongClick(View v) {
        UserCollectionAdapter.showMoreMenu(adapter, holder.moreImage, item);
        // Returning false marks the long press as not consumed, so the view may still go on to
        // handle the gesture itself.
        return false;
    }
}
