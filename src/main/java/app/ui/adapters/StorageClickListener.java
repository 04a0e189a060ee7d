/*
 * On a click, stores the given value as the DownloadsFragment's pendingPosition and then calls its
 * permissionRequester with request code 4 and "storage". The pending position is therefore set
 * before the request starts.
 */
package app.ui.adapters;

import android.view.View;

import fragments.DownloadsFragment;
import fragments.DownloadsFragment$SelectionListener;

public final class StorageClickListener implements View.OnClickListener {
    public final DownloadAdapter adapter;
    public final int value;

    public StorageClickListener(DownloadAdapter adapter, int value) {
        this.adapter = adapter;
        this.value = value;
    }

    @Override
    public void onClick(View v) {
        DownloadsFragment fragment = ((DownloadsFragment$SelectionListener) adapter.listener).this$0;
        fragment.pendingPosition = value;
        fragment.permissionRequester.request(4, "storage");
    }
}
