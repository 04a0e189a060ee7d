/*
 * On a click, passes the row's playlist to the adapter's listener: onOpen when actionMode is 124,
 * and onLongPress in every other mode.
 */
package app.ui.adapters;

import android.view.View;

import net.welretro.android.struct.PlaylistInfo;

public final class VoteClickListener implements View.OnClickListener {
    public final UserCollectionAdapter adapter;
    public final PlaylistInfo item;

    public VoteClickListener(UserCollectionAdapter adapter, PlaylistInfo item, int position) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        if (adapter.actionMode == 124) {
            adapter.listener.onOpen(item);
        } else {
            adapter.listener.onLongPress(item);
        }
    }
}
