/*
 * Lists ticket attachments as add_ticket_attach_item rows, each with the file name, a size label,
 * a 1-based number and a delete button. A file marked cached shows the progress layout with its
 * localPath in the error text and hides the upload views. Any other file shows the progress bar,
 * the size progress and the total size, and hides the error text. A delete tap goes to the
 * AttachmentAdapter.Listener with the file and the position it was bound at.
 */
package app.ui.adapters;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import net.welretro.android.R;
import net.welretro.android.struct.MediaFile;
import utils.AppUtils;
import app.ui.TicketAttachmentManager;
import ticket.AttachmentAdapter;

public final class UploadAttachAdapter extends RecyclerView.Adapter<UploadAttachAdapter.UploadViewHolder> {
    /**
     * Kept by reference, not copied, so the caller must notify this adapter after adding or
     * removing files.
     */
    public final List<MediaFile> items;
    public final AttachmentAdapter.Listener listener;

    public UploadAttachAdapter(ArrayList<MediaFile> items, AttachmentAdapter.Listener ch){
        this.items = items;
        this.listener = ch;
    }
    @NonNull
    @Override
    public UploadAttachAdapter.UploadViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.add_ticket_attach_item,parent,false);
        return new UploadAttachAdapter.UploadViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull UploadAttachAdapter.UploadViewHolder holder, @SuppressLint("RecyclerView") int position) {
        MediaFile currentFile = items.get(position);
       AppUtils.setTitleText(holder.fileName, currentFile.getFileName());
       holder.totalFileSize.setText(TicketAttachmentManager.getFileSizeLabel(currentFile));
       // The count is 1-based; the first row, at position 0, shows "1".
       holder.fileCount.setText(position + 1 +"");
       // The lambda captures the position from this bind, so onDelete receives the index the row
       // had when it was last bound.
       holder.deleteCard.setOnClickListener(v -> listener.onDelete(currentFile,position));
        // Both branches set the visibility of the same five views, so a recycled row never keeps
        // the other state's layout.
        if (currentFile.cached){
            holder.progressLayout.setVisibility(View.VISIBLE);
            holder.uploadProgress.setVisibility(View.GONE);
            holder.uploadSizeProgress.setVisibility(View.GONE);
            holder.errorText.setVisibility(View.VISIBLE);
            holder.totalFileSize.setVisibility(View.GONE);
            holder.errorText.setText(currentFile.localPath);
        } else {
            holder.progressLayout.setVisibility(View.GONE);
            holder.uploadProgress.setVisibility(View.VISIBLE);
            holder.uploadSizeProgress.setVisibility(View.VISIBLE);
            holder.totalFileSize.setVisibility(View.VISIBLE);
            holder.errorText.setVisibility(View.GONE);
        }
    }

    public final class UploadViewHolder extends RecyclerView.ViewHolder {
        public final TextView fileName, totalFileSize, errorText, totalSizeForUpload, uploadedSize, fileCount;
        public final ProgressBar uploadProgress;
        public final ImageView fileOrDeleteIcon, uploadDoneIcon;
        public final CardView deleteCard;
        public final LinearLayout progressLayout, uploadSizeProgress;
        /**
         * Every view is looked up once when the holder is created, and every later bind reuses
         * those references.
         */
        public UploadViewHolder(@NonNull View itemView) {
            super(itemView);
            progressLayout = itemView.findViewById(R.id.li_progress);
            deleteCard = itemView.findViewById(R.id.crd_delete);
            fileName = itemView.findViewById(R.id.txt_fileName);
            totalFileSize = itemView.findViewById(R.id.txt_totalFileSize);
            TextView totalSizeForUploadTitle = itemView.findViewById(R.id.txt_totalSizeForUploadTitle);
            totalSizeForUpload = itemView.findViewById(R.id.txt_totalSizeForUpload);
            errorText = itemView.findViewById(R.id.txt_error);
            TextView uploadedSizeText = itemView.findViewById(R.id.txt_uploadedSizeText);
            uploadedSize = itemView.findViewById(R.id.txt_uploadedSize);
            uploadProgress = itemView.findViewById(R.id.prg_upload);
            fileOrDeleteIcon = itemView.findViewById(R.id.img_fileOrDelete);
            uploadDoneIcon = itemView.findViewById(R.id.img_uploadDone);
            uploadSizeProgress = itemView.findViewById(R.id.li_uploadSizeProgress);
            fileCount = itemView.findViewById(R.id.txt_fileCount);
        }

        /** The row's adapter position, read when asked. */
        public final int position() {
            // RecyclerView returns NO_POSITION (-1) here while the row is not bound to a position,
            // for example during a pending layout.
            return getAdapterPosition();
        }
    }
}
