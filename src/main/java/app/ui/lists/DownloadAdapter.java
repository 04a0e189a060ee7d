/*
 * Binds download entries to rows that show a cover, title, size, status text, action label and
 * progress bar. onBindViewHolder checks five states in order (preparing, broken, sized and in
 * progress, completed, failed) and applies at most one of them. It then lets a cancelled or paused
 * state overwrite the status, action and bar. It also keeps two side lists: selectedItems gains
 * one SelectedItem per bound position, and checkBoxes gains each bound checkbox. Colors and
 * strings come from secondaryHost's activity and Glide uses the adapter's own activity, so all of
 * these fields must be set before the first bind.
 */
package app.ui.lists;

import android.content.res.ColorStateList;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;

import app.callbacks.AppUtils;
import app.downloads.DownloadEntity;
import app.models.SelectedItem;
import recycler.ItemAdapter;
import recycler.ItemViewHolder;
import app.ui.DownloadManagerHolder;
import net.welretro.android.R;
import net.welretro.android.activities.DownloadManagerActivity;

public final class DownloadAdapter extends ItemAdapter {
    /**
     * The constructor assigns nothing, so both lists must be set by the caller before binding
     * starts.
     */
    public ArrayList selectedItems, checkBoxes;
    public DownloadManagerActivity activity;
    /**
     * primaryHost is also read by StorageClickListener to reach its activity's view model and
     * permission requester.
     */
    public DownloadManagerHolder primaryHost, secondaryHost;
    /**
     * Holds DownloadEntity objects; its size is the item count, and positions index it directly.
     */
    public ArrayList items;

    public DownloadAdapter() {
    }

    @Override
    public final void onBindViewHolder(final ItemViewHolder itemViewHolder, final int position) {
        DownloadHolder viewHolder = (DownloadHolder) itemViewHolder;
        DownloadEntity entity = (DownloadEntity) this.items.get(position);
        ArrayList selection = this.selectedItems;
        Iterator iterator = selection.iterator();
        // Each position gets a single selection entry.
        while (true) {
            // Reaching the end without a match means the position is new, so an entry is appended;
            // a match stops the scan and changes nothing.
            if (!iterator.hasNext()) {
                SelectedItem selectedItem = new SelectedItem();
                selectedItem.position = position;
                selection.add(selectedItem);
                break;
            } else if (((SelectedItem) iterator.next()).position == position) {
                break;
            }
        }
        ArrayList checkBoxList = this.checkBoxes;
        CompoundButton checkBox = viewHolder.checkBox;
        TextView titleView = viewHolder.titleView;
        TextView subtitleView = viewHolder.subtitleView;
        TextView actionView = viewHolder.actionView;
        ProgressBar progressBar = viewHolder.progressBar;
        TextView statusView = viewHolder.statusView;
        // Appended on each bind, including rebinds of the same holder.
        checkBoxList.add(checkBox);
        String title = entity.title;
        // Preparing is checked first: the bar is reset to 0 without animation and tinted with the
        // sdp color.
        if (entity.preparing) {
            DownloadManagerActivity hostActivity = this.secondaryHost.activity;
            statusView.setText(hostActivity.getString(R.string.downloading));
            statusView.setTextColor(hostActivity.getResources().getColor(R.color.white_smoke));
            actionView.setText(hostActivity.getString(R.string.preparing));
            actionView.setTextColor(hostActivity.getResources().getColor(R.color.sdp));
            AppUtils.setProgressAnimated(progressBar, 0, false);
            progressBar.setProgressTintList(ColorStateList.valueOf(hostActivity.getResources().getColor(R.color.sdp)));
        } else if (!entity.available) {
            DownloadManagerActivity hostActivity = this.secondaryHost.activity;
            statusView.setText(hostActivity.getString(R.string.broken_file));
            statusView.setTextColor(hostActivity.getResources().getColor(R.color.white_smoke));
            actionView.setText("");
            String localizedString = AppUtils.getLocalizedString(R.string.playing_item_error_description);
            subtitleView.setText(localizedString);
            AppUtils.setDanaTypeface(subtitleView, localizedString);
            AppUtils.setProgressAnimated(progressBar, 0, false);
        } else if (entity.hasSizeInfo()) {
            DownloadManagerActivity hostActivity = this.secondaryHost.activity;
            statusView.setText(hostActivity.getString(R.string.downloading));
            statusView.setTextColor(hostActivity.getResources().getColor(R.color.white_smoke));
            actionView.setText(hostActivity.getString(R.string.pause));
            actionView.setTextColor(hostActivity.getResources().getColor(R.color.white_smoke));
            long downloadedBytes = entity.downloadedBytes;
            long totalBytes = entity.totalBytes;
            Locale locale = Locale.ENGLISH;
            // Bytes are divided by 1048576 (1024 × 1024) and formatted with two decimals in the
            // English locale, so the decimal point is a dot: 5242880 of 10485760 bytes reads "5.00
            // MB / 10.00 MB".
            String sizeText = String.format(locale, "%.2f MB", Double.valueOf(downloadedBytes / 1048576.0d)) + " / " + String.format(locale, "%.2f MB", Double.valueOf(totalBytes / 1048576.0d));
            subtitleView.setText(sizeText);
            progressBar.setProgressTintList(ColorStateList.valueOf(hostActivity.getResources().getColor(R.color.white_smoke)));
            // Progress is animated only in this branch; the others set it directly or reset it to
            // 0 without animation.
            AppUtils.setProgressAnimated(progressBar, entity.progress, true);
            AppUtils.setDanaTypeface(subtitleView, sizeText);
        } else if (entity.completed) {
            DownloadManagerActivity hostActivity = this.secondaryHost.activity;
            statusView.setText(hostActivity.getString(R.string.finished));
            statusView.setTextColor(hostActivity.getResources().getColor(R.color.white_smoke));
            actionView.setText(hostActivity.getString(R.string.how_to_dowload_finished_play));
            actionView.setTextColor(hostActivity.getResources().getColor(R.color.sdp));
            progressBar.setProgressTintList(ColorStateList.valueOf(hostActivity.getResources().getColor(R.color.sdp)));
            progressBar.setProgress(entity.progress);
        } else if (entity.failed) {
            DownloadManagerActivity hostActivity = this.secondaryHost.activity;
            statusView.setText("");
            statusView.setTextColor(hostActivity.getResources().getColor(R.color.white_smoke));
            actionView.setText(hostActivity.getString(R.string.error_download));
            actionView.setTextColor(hostActivity.getResources().getColor(R.color.mqg_selected));
            progressBar.setProgressTintList(ColorStateList.valueOf(hostActivity.getResources().getColor(R.color.mqg_selected)));
            // A failed entry fills the bar to 100, so the error tint spans its full width.
            progressBar.setProgress(100);
        }
        // This second chain runs after the first, so cancelled or paused overrides the status,
        // action text and bar color but keeps any subtitle set above; cancelled takes precedence
        // over paused.
        if (entity.cancelled) {
            DownloadManagerActivity hostActivity = this.secondaryHost.activity;
            statusView.setText(hostActivity.getString(R.string.paused_download));
            statusView.setTextColor(hostActivity.getResources().getColor(R.color.white_smoke));
            actionView.setText(hostActivity.getString(R.string.resume));
            actionView.setTextColor(hostActivity.getResources().getColor(R.color.tufts_blue));
            progressBar.setProgressTintList(ColorStateList.valueOf(hostActivity.getResources().getColor(R.color.tufts_blue)));
            progressBar.setProgress(entity.progress);
        } else if (entity.paused) {
            DownloadManagerActivity hostActivity = this.secondaryHost.activity;
            statusView.setText(hostActivity.getString(R.string.paused_download));
            statusView.setTextColor(hostActivity.getResources().getColor(R.color.white_smoke));
            actionView.setText(hostActivity.getString(R.string.continue_downloading));
            actionView.setTextColor(hostActivity.getResources().getColor(R.color.tufts_blue));
            progressBar.setProgressTintList(ColorStateList.valueOf(hostActivity.getResources().getColor(R.color.tufts_blue)));
            progressBar.setProgress(entity.progress);
            // A paused entry also hands the root view of the primary host's activity to its
            // downloadHelper, with true.
            DownloadManagerActivity primaryActivity = this.primaryHost.activity;
            primaryActivity.downloadHelper.setRootView(AppUtils.getRootView2(primaryActivity.activity), true);
        }
        titleView.setText(title);
        // The listener is cleared before setChecked, so restoring entity.selected does not fire
        // the listener left from the holder's previous row; the new listener is attached only
        // afterwards.
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setChecked(entity.selected);
        Glide.with(this.activity).load(entity.coverUrl).into(viewHolder.cover);
        // The new listener captures this row's entity, holder and position.
        checkBox.setOnCheckedChangeListener(new DownloadCheckChangeListener(this, entity, viewHolder, position));
        // Runs after setChecked, so the details panel follows the restored checked state.
        updateDetailsVisibility(viewHolder);
        statusView.setOnClickListener(new StorageClickListener(this, position));
        AppUtils.setDanaTypeface(titleView, entity.title);
        io.sentry.config.UiHelpers.sizeSquare(viewHolder.card, 7.0f);
    }

    @Override
    public final ItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflates the row layout; its views are looked up once here and cached on the
        // DownloadHolder for binding.
        View inflate = androidx.datastore.preferences.protobuf.J_2.g(viewGroup, R.layout.item_download_indicator, viewGroup, false);
        DownloadHolder viewHolder = new DownloadHolder(inflate);
        LinearLayout rootLayout = (LinearLayout) inflate.findViewById(2131362747);
        viewHolder.progressBar = (ProgressBar) inflate.findViewById(R.id.progress_bar);
        viewHolder.checkBox = (CheckBox) inflate.findViewById(R.id.m_check_box);
        viewHolder.detailsLayout = (FrameLayout) inflate.findViewById(R.id.content_layout);
        viewHolder.actionView = (TextView) inflate.findViewById(R.id.text_action);
        viewHolder.statusView = (TextView) inflate.findViewById(R.id.t_status);
        viewHolder.card = (CardView) inflate.findViewById(R.id.card);
        viewHolder.cover = (ImageView) inflate.findViewById(R.id.iv_cover);
        viewHolder.titleView = (TextView) inflate.findViewById(R.id.text_title);
        viewHolder.subtitleView = (TextView) inflate.findViewById(R.id.text_subtitle);
        return viewHolder;
    }

    @Override
    public final int getItemViewType(int position) {
        // Each position reports its own view type, so a holder is only handed back to the row at
        // the same position.
        return position;
    }

    /**
     * Shows the details panel while the checkbox is checked and hides it otherwise; visibility 0
     * is View.VISIBLE and 8 is View.GONE, and each state sets its own background drawable.
     */
    public final void updateDetailsVisibility(DownloadHolder viewHolder) {
        DownloadManagerActivity downloadManagerActivity = this.activity;
        CompoundButton checkBox = viewHolder.checkBox;
        View detailsLayout = viewHolder.detailsLayout;
        if (checkBox.isChecked()) {
            detailsLayout.setVisibility(0);
            AppUtils.setBackgroundDrawable(downloadManagerActivity, detailsLayout, R.drawable.shape_bottom_sheet_bg_white);
        } else {
            detailsLayout.setVisibility(8);
            AppUtils.setBackgroundDrawable(downloadManagerActivity, detailsLayout, R.drawable.shape_download_details_bg_white);
        }
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final long getItemId(int position) {
        // The id is simply the position.
        return position;
    }
}
