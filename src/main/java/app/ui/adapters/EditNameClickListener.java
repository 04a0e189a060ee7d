/*
 * Handles the rename entry of a collection's popup menu by reporting the PlaylistInfo to the
 * adapter's listener through onEditName, and only then dismissing the popup.
 */
package app.ui.adapters;

import android.view.View;
import android.widget.PopupWindow;

import net.welretro.android.struct.PlaylistInfo;

public final class EditNameClickListener implements View.OnClickListener {
    public final UserCollectionAdapter host;
    public final PlaylistInfo item;
    public final PopupWindow popup;

    public EditNameClickListener(PopupWindow popupWindow, UserCollectionAdapter userCollectionAdapter, PlaylistInfo playlistInfo) {
        this.host = userCollectionAdapter;
        this.item = playlistInfo;
        this.popup = popupWindow;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // Unlike the delete entry, the listener runs here while the popup is still showing.
        this.host.listener.onEditName(this.item);
        this.popup.dismiss();
    }
}
