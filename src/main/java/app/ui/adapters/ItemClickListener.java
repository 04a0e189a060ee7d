/*
 * Reports a tap on an upload attachment row to the owning adapter's listener, only for media not
 * yet downloaded.
 */
package app.ui.adapters;

import android.view.View;

import net.welretro.android.struct.MediaFile;

public final class ItemClickListener implements View.OnClickListener {
    public final MediaFile item;
    public final UploadAttachAdapter.UploadViewHolder callback;
    public final UploadAttachAdapter owner;

    public ItemClickListener(UploadAttachAdapter owner, MediaFile item, UploadAttachAdapter.UploadViewHolder callback) {
        this.owner = owner;
        this.item = item;
        this.callback = callback;
    }//ItemClickListener

    @Override
    public void onClick(View v) {
        if (!item.downloaded) {
            // The position is asked of the holder when tapped, not captured when this listener was
            // made.
            owner.listener.onItemClick(callback.position());
        }//if
    }//onClick
}
