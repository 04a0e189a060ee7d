/*
 * Click handler for one attachment row; it forwards the MediaFile captured at bind time to the
 * adapter listener's onAttachmentClicked.
 */
package ticket;

import android.view.View;

import net.welretro.android.struct.MediaFile;

public final class AttachmentClickListener implements View.OnClickListener {
    public final AttachmentAdapter adapter;
    public final MediaFile attachment;
    public final AttachmentAdapter.AttachmentViewHolder holder;

    public AttachmentClickListener(AttachmentAdapter adapter, MediaFile attachment, AttachmentAdapter.AttachmentViewHolder holder) {
        this.adapter = adapter;
        this.attachment = attachment;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // The listener is read from the adapter at click time rather than stored here.
        AttachmentAdapter.Listener listener = adapter.listener;
        holder.d();
        listener.onAttachmentClicked(attachment);
    }
}
