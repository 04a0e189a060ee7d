/*
 * Answers permission and confirmation events for the download manager screen, working on the
 * downloads list held in the screen's FolderStore. After a permission grant, the requester's
 * request code picks the work, and codes other than 3 and 4 do nothing. Confirming the dialog
 * deletes every selected download, resets the selection views and shows a toast. Cancel, rationale
 * and denial are ignored.
 */
package app.dialogs;

import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

import app.callbacks.AppUtils;
import app.dialog2.DialogActionListener;
import app.downloads.DownloadEntity;
import app.ui.FolderStore;
import app.ui.PermissionListener;

import net.welretro.android.activities.DownloadManagerActivity;

public final class DownloadManagerCallbacks implements PermissionListener, DialogActionListener {

    public final DownloadManagerActivity activity;

    public DownloadManagerCallbacks(DownloadManagerActivity downloadManagerActivity) {
        this.activity = downloadManagerActivity;
    }

    @Override
    public final void onCancel() { }

    @Override
    public final void onShowRationale() { }

    @Override
    public final void onGranted() {
        DownloadManagerActivity downloadManagerActivity = this.activity;
        int i = downloadManagerActivity.permissionRequester.requestCode;
        FolderStore folderStore = downloadManagerActivity.viewModel;
        // State 4 opens the current file, state 3 queues every unfinished download
        if (i != 3) {
            if (i != 4) {
                return;
            }
            // currentIndex must be a valid position in downloads, or get() throws.
            folderStore.openFile((DownloadEntity) folderStore.downloads.get(folderStore.currentIndex));
            return;
        }
        ArrayList<DownloadEntity> items = (ArrayList<DownloadEntity>) folderStore.downloads;
        Iterator<DownloadEntity> it = items.iterator();
        while (true) {
            while (it.hasNext()) {
                DownloadEntity next = it.next();
                // An entry qualifies only when it is not completed, not queued and not pending.
                // Clearing paused and cancelled lets a paused or cancelled download start again,
                // and each change is saved through updateDownload.
                if (!next.completed && !next.queued && !next.isPending()) {
                    next.queued = true;
                    next.paused = false;
                    next.cancelled = false;
                    folderStore.updateDownload(next);
                }
            }
            break;
        }
        // The store is refreshed once after the loop, even when no entry was queued.
        folderStore.refresh();
    }

    @Override
    public final void onConfirm() {
        int i = DownloadManagerActivity.DEFAULT_MODE;
        DownloadManagerActivity downloadManagerActivity = this.activity;
        ArrayList arrayList = new ArrayList();
        FolderStore folderStore = downloadManagerActivity.viewModel;
        Iterator<DownloadEntity> it = ((ArrayList<DownloadEntity>) folderStore.downloads).iterator();
        while (it.hasNext()) {
            DownloadEntity next = it.next();
            if (next.selected) {
                // indexOf gives the first equal element, so each selected entry must be distinct
                // in the list for its own position to be recorded.
                arrayList.add(Integer.valueOf(folderStore.downloads.indexOf(next)));
            }
        }
        // Remove from the end so the remaining indices stay valid
        Collections.reverse(arrayList);
        Iterator it2 = arrayList.iterator();
        while (it2.hasNext()) {
            // For example, selected positions [1, 3] become [3, 1]. Removing 3 first leaves
            // position 1 in place; the other order would move the old position 3 to 2.
            folderStore.removeAt((Integer) it2.next());
        }
        downloadManagerActivity.selectionLayout.setVisibility(View.GONE);
        downloadManagerActivity.emptyStateCard.setVisibility(View.VISIBLE);
        downloadManagerActivity.selectAllCheckBox.setChecked(false);
        // The selected set is emptied to match the unchecked select-all box.
        downloadManagerActivity.viewModel.selectedItems.clear();
        AppUtils.showToast(downloadManagerActivity.activity, AppUtils.getLocalizedString(2131886951));
    }

    @Override
    public final void onDenied() { }
}
