/*
 * Folder-sheet listener for a repeat download. Picking a folder name or adding a collection queues
 * the batch's tracks under that name at the saved download quality, then schedules the finishing
 * steps. Play and remove do nothing.
 */
package app.dialogs;

import app.ui.DialogLauncher;
import app.model.CollectionItem;

public final class FolderCallback implements DialogLauncher.TrackDialogListener {
    public final DownloadBatch batch;

    public FolderCallback(DownloadBatch batch) {
        this.batch = batch;
    }

    @Override
    public void onPlay() {
    }

    @Override
    public void onRemove() {
    }

    @Override
    public final void onSelect(String name) {
        DownloadBatch batch = this.batch;
        // parseInt throws NumberFormatException if the saved quality is not numeric.
        DownloadBatch.insertRows(batch, name, batch.tracks, batch.activity, Integer.parseInt(batch.helper.getDownloadQuality()));
        DownloadBatch.scheduleFinish(this.batch);
    }

    @Override
    public final void onAdd(CollectionItem item) {
        DownloadBatch batch = this.batch;
        DownloadBatch.insertRows(batch, item.name, batch.tracks, batch.activity, Integer.parseInt(batch.helper.getDownloadQuality()));
        DownloadBatch.scheduleFinish(this.batch);
    }
}
