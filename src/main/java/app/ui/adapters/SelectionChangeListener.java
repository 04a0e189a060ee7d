/*
 * Keeps a DownloadsFragment's multi-select state in step with one row's checkbox. Each change sets
 * the item's selected flag, refreshes the row through updateCheckLayout, and adds the item to or
 * removes it from the fragment's selectedItems. It then calls the fragment adapter's d and ticks
 * the select-all box only when every item is selected. Finally, it shows the action layout and
 * hides the header while anything is selected, restores them once nothing is, and writes the
 * count. The adapter's listener must be a DownloadsFragment$SelectionListener, whose this$0 is the
 * fragment.
 */
package app.ui.adapters;

import android.view.View;
import android.widget.CompoundButton;

import fragments.DownloadsFragment;
import fragments.DownloadsFragment$SelectionListener;
import model.DownloadItem;

public final class SelectionChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final DownloadAdapter adapter;
    public final DownloadItem item;
    public final DownloadAdapter.DownloadViewHolder holder;

    public SelectionChangeListener(DownloadAdapter adapter, DownloadItem item,
                                   DownloadAdapter.DownloadViewHolder holder, int position) {
        this.adapter = adapter;
        this.item = item;
        this.holder = holder;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        item.selected = isChecked;
        adapter.updateCheckLayout(holder);
        // The branch below follows the holder's checkbox state at this point, not the isChecked
        // argument.
        boolean checked = holder.checkBox.isChecked();
        DownloadAdapter.DownloadListener listener = adapter.listener;
        if (checked) {
            item.selected = true;
            DownloadsFragment fragment = ((DownloadsFragment$SelectionListener) listener).this$0;
            fragment.selectedItems.add(item);
            fragment.adapter.d();
            // Equal sizes are the test for "all selected": with 5 items, the fifth selection ticks
            // select-all, and the next deselection unticks it.
            if (fragment.selectedItems.size() == fragment.items.size()) {
                fragment.selectAllCheckBox.setChecked(true);
            } else {
                fragment.selectAllCheckBox.setChecked(false);
            }
        } else {
            item.selected = false;
            DownloadsFragment fragment = ((DownloadsFragment$SelectionListener) listener).this$0;
            fragment.selectedItems.remove(item);
            fragment.adapter.d();
            if (fragment.selectedItems.size() == fragment.items.size()) {
                fragment.selectAllCheckBox.setChecked(true);
            } else {
                fragment.selectAllCheckBox.setChecked(false);
            }
        }
        if (item.selected) {
            // show the action bar while something is selected
            DownloadsFragment fragment = ((DownloadsFragment$SelectionListener) listener).this$0;
            // The action layout appears when the count is above zero. The count text is written
            // either way, as the number followed by a space, e.g. "3 ".
            int size = fragment.selectedItems.size();
            if (size > 0) {
                fragment.headerView.setVisibility(View.GONE);
                if (fragment.actionLayout.getVisibility() != View.VISIBLE) {
                    fragment.actionLayout.setVisibility(View.VISIBLE);
                }
            }
            fragment.selectedCountText.setText(size + " ");
        } else {
            // hide the action bar once nothing is selected
            DownloadsFragment fragment = ((DownloadsFragment$SelectionListener) listener).this$0;
            int size = fragment.selectedItems.size();
            // The header returns only when the last selected item is cleared; going from 2
            // selected to 1 leaves the action layout showing.
            if (size == 0) {
                fragment.actionLayout.setVisibility(View.GONE);
                fragment.headerView.setVisibility(View.VISIBLE);
            }
            fragment.selectedCountText.setText(size + " ");
        }
    }
}
