package app.ui;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapters.UploadAttachAdapter;

/**
 * Writes 1-based position labels into the upload rows.
 */
public final class IndexLabelUpdater implements Runnable {
    public final TicketAttachmentManager owner;

    public IndexLabelUpdater(TicketAttachmentManager owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        for (int i = 0; i < owner.recyclerView.getAdapter().getItemCount(); i++) {
            RecyclerView recyclerView = owner.recyclerView;
            // Every child must be held by an UploadViewHolder, or the cast throws.
            UploadAttachAdapter.UploadViewHolder holder =
                    (UploadAttachAdapter.UploadViewHolder)
                            recyclerView.getChildViewHolder(recyclerView.getChildAt(i));
            // The child at index 0 shows "1".
            holder.fileCount.setText(String.valueOf(i + 1));
        }
    }
}
