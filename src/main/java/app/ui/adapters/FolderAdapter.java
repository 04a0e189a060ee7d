package app.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.model.CollectionItem;
import net.welretro.android.R;

/**
 * The download folders of the folder sheet: one row a folder (its name and date); a tap hands the
 * folder to the listener.
 */
public final class FolderAdapter extends RecyclerView.Adapter<FolderAdapter.FolderViewHolder> {
    /** Rows that pick a folder. */
    public static final int DEFAULT_MODE = 0;
    /** The older file manager's name for DEFAULT_MODE. */
    public static final int DEFAULT_TYPE = DEFAULT_MODE;

    public final ArrayList<CollectionItem> folders;
    public final int mode;
    public final Listener listener;

    public FolderAdapter(ArrayList<CollectionItem> folders, int mode, Listener listener) {
        this.folders = folders;
        this.mode = mode;
        this.listener = listener;
    }

    /** Redraws every row after the list changed in place. */
    public void refresh() {
        notifyDataSetChanged();
    }

    /** The older file manager's name for refresh. */
    public void d() {
        refresh();
    }

    @Override
    public int getItemCount() {
        return folders.size();
    }

    @Override
    public FolderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.folder_sheet_item, parent, false);
        return new FolderViewHolder(view);
    }

    @Override
    public void onBindViewHolder(FolderViewHolder holder, int position) {
        final CollectionItem folder = folders.get(position);
        holder.nameText.setText(folder.name);
        holder.dateText.setText(folder.date);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onFolderSelected(folder);
            }
        });
    }

    public interface Listener {
        void onFolderSelected(CollectionItem folder);

        void onItemChanged(int position, String nameText);

        /** onItemChanged under the name a long press on a row calls it (ItemLongClickListener). */
        default void onLongPress(int position, String name) {
            onItemChanged(position, name);
        }

        /** onFolderSelected under the name a tap on a row calls it (ItemSelectionClickListener). */
        default void onSelect(CollectionItem item) {
            onFolderSelected(item);
        }
    }

    public static final class FolderViewHolder extends RecyclerView.ViewHolder {
        public final TextView nameText;
        public final TextView dateText;

        public FolderViewHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.txt_folderName);
            dateText = itemView.findViewById(R.id.txt_folderDate);
        }
    }
}
