/*
 * When a download row's status text is tapped, stores the row position as the view model's
 * currentIndex and asks the permission requester for code 4 and "storage". The index is written
 * before the request is made.
 */
package app.ui.lists;

import android.view.View;

import net.welretro.android.activities.DownloadManagerActivity;

public final class StorageClickListener implements View.OnClickListener {
    public final int position;
    public final DownloadAdapter owner;

    public StorageClickListener(DownloadAdapter downloadAdapter, int position) {
        this.owner = downloadAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        DownloadManagerActivity downloadManagerActivity = this.owner.primaryHost.activity;
        downloadManagerActivity.viewModel.currentIndex = this.position;
        downloadManagerActivity.permissionRequester.request(4, "storage");
    }
}
