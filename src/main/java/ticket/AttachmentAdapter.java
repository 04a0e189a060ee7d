/*
 * RecyclerView adapter with one row per MediaFile in items, each labelled with its file name. Each
 * bind attaches an AttachmentClickListener that carries the row's file and reports taps to
 * listener; variant only chooses the row background. The list is held by reference, so callers
 * that change it must notify the adapter themselves.
 */
package ticket;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.datastore.preferences.protobuf.J_2;

import java.util.List;

import app.res.ResourceCompat;

import net.welretro.android.R;
import net.welretro.android.struct.MediaFile;

public final class AttachmentAdapter extends RecyclerView.Adapter {

    /**
     * Implementers supply the two abstract methods. Both default methods route removal to
     * onAttachmentRemoved and pass only the position.
     */
    public interface Listener {
        void onAttachmentRemoved(int position);

        void onAttachmentClicked(MediaFile attachment);

        /** A row's delete button: removes the file at position. */
        default void onDelete(MediaFile attachment, int position) {
            onAttachmentRemoved(position);
        }

        /** A tap on a row whose file is not uploaded yet: removes it. */
        default void onItemClick(int position) {
            onAttachmentRemoved(position);
        }
    }

    public final Context context;
    public final List<MediaFile> items;
    public final Listener listener;
    public final int variant;

    public AttachmentAdapter(int variant, List<MediaFile> items, Context context, AttachmentActionHandler listener) {
        this.items = items;
        this.variant = variant;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public final int getItemCount() { return items.size(); }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        AttachmentViewHolder holder = (AttachmentViewHolder) viewHolder;
        MediaFile attachment = items.get(position);
        String name = attachment.getFileName();

        holder.titleView.setText(name);
        // A new listener is made on every bind because the holder is recycled for other files, so
        // a click reports the file bound now.
        holder.parentLayout.setOnClickListener(new AttachmentClickListener(this, attachment, holder));

        // Variant 50 selects the primary ripple, and any other value selects the gray one. Both
        // branches set a background, so a recycled row never keeps the previous one.
        if (variant == 50) {
            holder.parentLayout.setBackground(ResourceCompat.DrawableLoader.load(context, R.drawable.ripple_primary_r5));
        } else {
            holder.parentLayout.setBackground(ResourceCompat.DrawableLoader.load(context, R.drawable.ripple_gray2_r5));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = J_2.g(parent, R.layout.ticket_attach_file_item, parent, false);
        return new AttachmentViewHolder(view);
    }

    public final class AttachmentViewHolder extends RecyclerView.ViewHolder {
        public final LinearLayout parentLayout;
        public final TextView titleView;

        public AttachmentViewHolder(View view) {
            super(view);
            ProgressBar progressBar = view.findViewById(R.id.progressbar);
            titleView = view.findViewById(R.id.txt_title);
            parentLayout = view.findViewById(R.id.ll_parent);
        }

        /** The row's adapter position. */
        public final int d() {
            return getAdapterPosition();
        }
    }
}
