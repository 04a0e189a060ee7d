/*
 * Runnable that relabels each UploadAttachAdapter row currently attached to the owner's
 * RecyclerView with its one-based adapter position.
 */
package app.ui;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapters.UploadAttachAdapter;

public final class IndexLabelUpdater implements Runnable {
    public final TicketAttachmentManager owner;

    public IndexLabelUpdater(TicketAttachmentManager owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        for (int i = 0; i < owner.recyclerView.getChildCount(); i++) {
            RecyclerView recyclerView = owner.recyclerView;
            UploadAttachAdapter.UploadViewHolder holder =
                    (UploadAttachAdapter.UploadViewHolder)
                            recyclerView.getChildViewHolder(recyclerView.getChildAt(i));
            // The item at adapter position 0 shows "1".
            int position = holder.getAdapterPosition();
            // NO_POSITION (-1) marks a row not yet laid out or being removed; skipping it avoids
            // writing "0".
            if (position == RecyclerView.NO_POSITION) {
                continue;
            }
            holder.fileCount.setText(String.valueOf(position + 1));
        }
    }
}
