/*
 * On a tap, reports removal of this row to the owning adapter's host, but only while the media is
 * not uploaded.
 */
package app.ui.lists;

import android.view.View;

import net.welretro.android.struct.Media;

public final class UploadClickListener implements View.OnClickListener {

    public final MultiTypeAdapter2 owner;
    public final LoadingViewHolder holder;
    public final Media media;

    public UploadClickListener(MultiTypeAdapter2 s, Media m, LoadingViewHolder mediaViewHolder) {
        owner = s;
        media = m;
        holder = mediaViewHolder;
    }

    @Override
    public void onClick(View view) {
        if (!media.isUploaded()) {
            MediaActionListener listener = (MediaActionListener) owner.host;
            // The position is read at click time, so it follows rows that moved since binding.
            listener.onAttachmentRemoved(holder.getAdapterPosition());
        }
    }
}
