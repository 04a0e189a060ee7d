/*
 * Handles the delete entry of a collection's popup menu: it closes the popup and then reports the
 * chosen PlaylistInfo to the owning UserCollectionAdapter's listener through onDelete.
 */
package app.ui.adapters;

import android.view.View;
import android.widget.PopupWindow;

import net.welretro.android.struct.PlaylistInfo;

public final class DeleteCollectionClickListener implements View.OnClickListener {
    public final UserCollectionAdapter host;
    public final PopupWindow popup;
    public final PlaylistInfo item;

    public DeleteCollectionClickListener(PopupWindow popupWindow, UserCollectionAdapter userCollectionAdapter, PlaylistInfo playlistInfo) {
        this.host = userCollectionAdapter;
        this.popup = popupWindow;
        this.item = playlistInfo;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // Dismissing first means the menu is already gone when the listener runs.
        this.popup.dismiss();
        this.host.listener.onDelete(this.item);
    }
}
