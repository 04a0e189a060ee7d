/*
 * Handles the first-download source dialog. On a pick it stores the choice on the batch and clears
 * the first-download flag, so later requests skip this dialog. It then opens the folder sheet with
 * a listener that queues the tracks and schedules the finishing steps. Dismissing, or a type pick,
 * does nothing.
 */
package app.dialogs;

import android.content.SharedPreferences;

import net.welretro.android.main.MyApplication;

import app.ui.DialogLauncher;
import app.ui.SelectionCallback;
import app.model.CollectionItem;
import sheets.FolderSheet;

public final class FolderPickListener implements DialogLauncher.TypeDialogListener {
    public final DownloadBatch batch;

    public FolderPickListener(DownloadBatch batch) {
        this.batch = batch;
    }

    @Override
    public void onDismiss() {
    }

    @Override
    public final void onNameSet(String downloadType) {
        // Kept on the batch so the folder sheet's onAdd below can read it.
        this.batch.folderPath = downloadType;
        SharedPreferences.Editor editor = MyApplication.appContext.getSharedPreferences("generalSharedPref", 0).edit();
        editor.putBoolean("firstDownloadMood", false);
        // apply writes to disk in the background but updates the in-memory value at once, so a
        // DownloadBatch created right after already reads false.
        editor.apply();
        DialogLauncher.TrackDialogListener listener = new DialogLauncher.TrackDialogListener() {
            @Override
            public void onPlay() {
            }

            @Override
            public void onRemove() {
            }

            @Override
            public final void onSelect(String name) {
                DownloadBatch batch = FolderPickListener.this.batch;
                DownloadBatch.insertRows(batch, name, batch.tracks, batch.activity, Integer.parseInt(batch.helper.getDownloadQuality()));
                DownloadBatch.scheduleFinish(FolderPickListener.this.batch);
            }

            @Override
            public final void onAdd(CollectionItem item) {
                DownloadBatch batch = FolderPickListener.this.batch;
                // Unlike onSelect, this parses the quality from the string stored in onNameSet, so
                // that string must be numeric or parseInt throws.
                DownloadBatch.insertRows(batch, item.name, batch.tracks, batch.activity, Integer.parseInt(batch.folderPath));
                DownloadBatch.scheduleFinish(FolderPickListener.this.batch);
            }
        };
        FolderSheet bottomSheetFragment = new FolderSheet();
        bottomSheetFragment.listener = new SelectionCallback(listener);
        bottomSheetFragment.show(this.batch.activity.getSupportFragmentManager(), null);
    }

    @Override
    public void onTypeSet(int type) {
    }
}
