/*
 * Lists DownloadItem entries as selectable rows with a cover, a title and a status. Each bind
 * records the position and holder in selectedKeys at most once and adds the row's checkbox to
 * checkBoxes. It then lets DownloadItemPresenter style the row for the item's state and any error,
 * and installs a SelectionChangeListener and a StorageClickListener for that position.
 * updateCheckLayout keeps the highlight frame in step with the checkbox, and d() redraws every
 * row.
 */
package app.ui.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.dialogs.DownloadItemPresenter;
import app.dialogs.ScreenSizer;
import app.fragments.DownloadHost;
import utils.AppUtils;

import androidx.datastore.preferences.protobuf.J_2;

import database.MusicSearchDatabase;

import java.util.ArrayList;
import java.util.Iterator;

import model.DownloadItem;
import model.SelectionEntry;

import net.welretro.android.R;

public final class DownloadAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final ArrayList<DownloadItem> items;
    public final DownloadListener listener;
    /**
     * Holds one entry per bound position. The scan in onBindViewHolder keeps positions unique, so
     * each entry keeps the first holder bound at its position.
     */
    public final ArrayList<SelectionEntry> selectedKeys = new ArrayList<>();
    public final ArrayList<CheckBox> checkBoxes;
    public final DownloadItemPresenter rowStyler;

    public interface DownloadListener {
    }

    @Override // RecyclerView.Adapter
    public final long getItemId(int i) {
        // The id equals the position: row 3 has id 3 whichever DownloadItem sits there.
        return i;
    }

    public DownloadAdapter(ArrayList<DownloadItem> arrayList, Context context, DownloadHost downloadHost) {
        new ArrayList<>();
        this.checkBoxes = new ArrayList<>();
        this.items = arrayList;
        this.context = context;
        // Throws ClassCastException unless the DownloadHost also implements DownloadListener.
        this.listener = (DownloadListener) downloadHost;
        new MusicSearchDatabase(context);
        this.rowStyler = new DownloadItemPresenter(context);
    }

    @Override // RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int i) {
        return new DownloadViewHolder(J_2.g(recyclerView, R.layout.download, recyclerView, false));
    }

    @Override // RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        DownloadAdapter downloadAdapter = this;
        int position = i;
        DownloadViewHolder downloadViewHolder = (DownloadViewHolder) holder;
        DownloadItem item = downloadAdapter.items.get(position);
        ArrayList<SelectionEntry> arrayList = downloadAdapter.selectedKeys;
        // Linear scan of selectedKeys for this position. For example, with entries for positions 0
        // and 2, binding position 2 stops at the second entry and adds nothing, while binding
        // position 1 scans both and appends (1, holder).
        Iterator<SelectionEntry> it = arrayList.iterator();
        int exists = 0;
        while (true) {
            if (!it.hasNext()) {
                break;
            } else if (it.next().position == position) {
                exists = 1;
                break;
            }
        }
        if (exists == 0) {
            arrayList.add(new SelectionEntry(position, downloadViewHolder));
        }
        CheckBox positive = downloadViewHolder.checkBox;
        downloadAdapter.checkBoxes.add(positive);
        String title = item.title;
        // Only the first matching state is styled, checked in this order: queued, not in progress,
        // downloading, paused, completed. An item that is in progress but matches none of the last
        // three gets no state styling here.
        if (item.queued) {
            downloadAdapter.rowStyler.showQueued(downloadViewHolder, item);
        } else if (!item.inProgress) {
            downloadAdapter.rowStyler.showReady(downloadViewHolder, item);
        } else if (item.isDownloading()) {
            downloadAdapter.rowStyler.showDownloading(downloadViewHolder, item);
        } else if (item.paused) {
            downloadAdapter.rowStyler.showPaused(downloadViewHolder, item);
        } else if (item.completed) {
            downloadAdapter.rowStyler.showCompleted(downloadViewHolder);
        }
        // Error styling runs after the state styling; hasError takes precedence over limitExceeded
        // when both are set.
        if (Boolean.valueOf(item.hasError).booleanValue()) {
            downloadAdapter.rowStyler.showError(downloadViewHolder, item);
        } else if (item.limitExceeded) {
            downloadAdapter.rowStyler.showLimitError(downloadViewHolder, item);
        }
        TextView titleView = downloadViewHolder.titleText;
        titleView.setText(title);
        // The previous listener is removed before setChecked, so restoring item.selected on a
        // recycled checkbox does not fire the listener left from the row it showed before.
        positive.setOnCheckedChangeListener(null);
        positive.setChecked(item.selected);
        com.bumptech.glide.Glide.with(downloadAdapter.context).load(item.imageUrl).into(downloadViewHolder.coverImage);
        // The new listener is installed only after the checked state is set, so it reacts only to
        // changes made after binding.
        positive.setOnCheckedChangeListener(new SelectionChangeListener(downloadAdapter, item, downloadViewHolder, i));
        // Must run after setChecked so the highlight frame matches item.selected.
        updateCheckLayout(downloadViewHolder);
        downloadViewHolder.statusText.setOnClickListener(new StorageClickListener(downloadAdapter, position));
        AppUtils.applyTypeface(titleView, item.title);
        ScreenSizer.sizeViewSquare(downloadViewHolder.trackCard, 7.0f);
    }

    @Override // RecyclerView.Adapter
    public final int getItemCount() {
        return this.items.size();
    }

    @Override // RecyclerView.Adapter
    public final int getItemViewType(int i) {
        // Using the position as the view type means, for example, positions 0 and 5 never share a
        // recycled holder.
        return i;
    }

    /**
     * Reads the checkbox's current state rather than the item. A checked box gives a visible frame
     * with the yellow selected drawable; an unchecked box gives a gone frame with the primary dark
     * drawable.
     */
    public final void updateCheckLayout(DownloadViewHolder holder) {
        FrameLayout backgroundLayout;
        int backgroundResId;
        if (holder.checkBox.isChecked()) {
            // 0 is View.VISIBLE.
            holder.backgroundLayout.setVisibility(0);
            backgroundLayout = holder.backgroundLayout;
            backgroundResId = R.drawable.round_yellow_selected_r10;
        } else {
            // 8 is View.GONE, so the frame takes no space.
            holder.backgroundLayout.setVisibility(8);
            backgroundLayout = holder.backgroundLayout;
            backgroundResId = R.drawable.round_primary_dark_r10;
        }
        AppUtils.setBackgroundDrawable(this.context, backgroundLayout, backgroundResId);
    }

    public final class DownloadViewHolder extends RecyclerView.ViewHolder {
        public final FrameLayout backgroundLayout;
        public final CheckBox checkBox;
        public final ImageView coverImage;
        public final ProgressBar progressBar;
        public final TextView statusButtonText;
        public final TextView statusText;
        public final TextView titleText;
        public final CardView trackCard;
        public final TextView valueText;

        public DownloadViewHolder(View view) {
            super(view);
            LinearLayout parent = (LinearLayout) view.findViewById(R.id.ll_parentDownloadManager);
            this.titleText = (TextView) view.findViewById(R.id.txt_artistAndMusicTitle);
            this.progressBar = (ProgressBar) view.findViewById(R.id.prg_downloadManager);
            this.checkBox = (CheckBox) view.findViewById(R.id.cb_downloadManager);
            this.valueText = (TextView) view.findViewById(R.id.txt_value);
            this.backgroundLayout = (FrameLayout) view.findViewById(R.id.frm_background);
            this.coverImage = (ImageView) view.findViewById(R.id.img_download);
            this.statusButtonText = (TextView) view.findViewById(R.id.txt_buttonStatus);
            this.statusText = (TextView) view.findViewById(R.id.txt_status);
            this.trackCard = (CardView) view.findViewById(R.id.crd_track);
        }
    }

    /** Redraws every row, e.g. after the selection changed. */
    public final void d() {
        notifyDataSetChanged();
    }
}
