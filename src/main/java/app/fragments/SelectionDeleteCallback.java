/*
 * Deletes every selected download once the user confirms. Positions of selected items are
 * gathered, reversed so the highest comes first, and each removal is posted to a Handler to run 20
 * ms later. The selection bar is hidden, the normal layout and menu are shown, the selection is
 * cleared and a success toast appears right away. Cancelling does nothing.
 */
package app.fragments;

import android.os.Handler;
import android.view.View;

import java.util.ArrayList;
import java.util.Collections;

import net.welretro.android.R;
import utils.AppUtils;
import model.DownloadItem;
import dialogs.ConfirmationDialog;

public final class SelectionDeleteCallback implements ConfirmationDialog.ConfirmationListener {
    public final TrackSource host;

    public SelectionDeleteCallback(TrackSource host) {
        this.host = host;
    }

    @Override
    public final void onPositive() {
        ArrayList<Integer> indices = new ArrayList<Integer>();
        for (DownloadItem item : host.downloadItems) {
            if (item.selected) {
                indices.add(host.downloadItems.indexOf(item));
            }
        }
        // Removing from the highest position down keeps the lower positions valid; with items 1
        // and 4 selected, removing 4 first leaves item 1 where it was.
        Collections.reverse(indices);
        for (int position : indices) {
            Handler handler = new Handler();
            final int index = position;
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    TrackSource.removeItem(host, index, false);
                }
            }, 20L);

        }
        host.adapter.notifyDataSetChanged();
        host.selectionBar.setVisibility(View.GONE);
        host.normalLayout.setVisibility(View.VISIBLE);
        host.menuLayout.setVisibility(View.VISIBLE);
        host.selectAllCheckBox.setChecked(false);
        host.selectedItems.clear();
        String message = AppUtils.getStringRes(R.string.successfullyDelete);
        AppUtils.showToast(host.activity, message);
    }

    @Override
    public final void onNegative() {
    }
}
