/*
 * Keeps three things in step: a download row's checkbox, the entity's selected flag and the
 * download manager screen's selection state. On a change it records the flag, asks the adapter to
 * update the row, and adds the entity to or removes it from the view model's selected items. It
 * ticks select-all only when every download is selected, and then refreshes the adapter. Next it
 * shows the selection bar and hides the empty-state card while anything is selected, or does the
 * reverse once nothing is. Last, it writes the count into the counter.
 */
package app.ui.lists;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import app.ui.DownloadManagerHolder;

import net.welretro.android.activities.DownloadManagerActivity;

import app.downloads.DownloadEntity;

public final class DownloadCheckChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final DownloadAdapter adapter;
    public final DownloadEntity download;
    public final DownloadHolder holder;

    public DownloadCheckChangeListener(
            DownloadAdapter adapter,
            DownloadEntity download,
            DownloadHolder holder,
            int j
    ) {
        this.adapter = adapter;
        this.download = download;
        this.holder = holder;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        DownloadEntity entity = download;
        entity.selected = checked;

        this.adapter.updateDetailsVisibility(this.holder);

        // Branches on the holder's checkbox rather than on the checked argument; the two agree
        // when this listener sits on that same checkbox.
        if (this.holder.checkBox.isChecked()) {
            DownloadManagerHolder primaryHost = this.adapter.primaryHost;

            entity.selected = true;
            DownloadManagerActivity manager = primaryHost.activity;
            manager.viewModel.selectedItems.add(entity);
            CheckBox box = manager.selectAllCheckBox;

            int comparaison3 = manager.getSelectedCount();

            int comparaison4 = manager.viewModel.downloads.size();
            // The select-all box mirrors whether every download is selected. Example: with 3 of 3
            // selected it is ticked, and with 2 of 3 it is cleared.
            box.setChecked(comparaison3 == comparaison4);

            manager.refreshAdapter();
        } else {
            DownloadManagerHolder local2 = this.adapter.primaryHost;

            this.download.selected = false;
            DownloadManagerActivity activity = local2.activity;
            activity.viewModel.selectedItems.remove(this.download);

            CheckBox checkBo = activity.selectAllCheckBox;

            int count = activity.getSelectedCount();
            int size = activity.viewModel.downloads.size();
            checkBo.setChecked(count == size);

            activity.refreshAdapter();
        }

        // Branches on the entity flag, which the branch above has just set to match the checkbox.
        if (this.download.selected) {
            DownloadManagerHolder local3 = this.adapter.primaryHost;
            DownloadManagerActivity downloadManagerActivity = local3.activity;
            int count = downloadManagerActivity.getSelectedCount();
            View view = downloadManagerActivity.selectionLayout;
            TextView textView = downloadManagerActivity.selectedCountText;

            // While at least one item is selected, the empty-state card is hidden and the bar is
            // made visible, but only if it is not already VISIBLE.
            if (count > 0) {
                downloadManagerActivity.emptyStateCard.setVisibility(View.GONE);
                if (view.getVisibility() != View.VISIBLE) {
                    view.setVisibility(View.VISIBLE);
                }
            }

            // The count is followed by a space; for example, 2 selected gives the text "2 ".
            textView.setText(new StringBuilder().append(count).append(" ").toString());
        } else {
            DownloadManagerHolder local4 = this.adapter.primaryHost;
            DownloadManagerActivity downloadManagerActivity = local4.activity;
            int count = downloadManagerActivity.getSelectedCount();
            View view = downloadManagerActivity.selectionLayout;
            TextView textView = downloadManagerActivity.selectedCountText;
            int expected = 0;
            // Only at exactly zero selected does the bar hide and the empty-state card return;
            // with 1 or more still selected, both stay as they are.
            if (count == expected) {
                view.setVisibility(View.GONE);
                downloadManagerActivity.emptyStateCard.setVisibility(View.VISIBLE);
            }

            textView.setText(new StringBuilder().append(count).append(" ").toString());
        }
    }
}
