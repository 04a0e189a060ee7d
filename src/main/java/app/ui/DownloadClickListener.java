/*
 * Queues the bound track's download entity on the shared FolderStore when the view is clicked.
 */
package app.ui;

import android.view.View;

import net.welretro.android.struct.Track;

public final class DownloadClickListener implements View.OnClickListener {
    public final Track track;

    public DownloadClickListener(Track track) {
        this.track = track;
    }

    @Override
    public void onClick(View view) {
        FolderStore.getInstance().enqueue(track.getDownloadEntity());
    }
}
