/*
 * Click listener that casts the holder's launcher to SyncLyricsLauncher and opens the synced
 * lyrics through it. A launcher of another type throws ClassCastException.
 */
package lyrics;

import holders.SyncHolder;

import android.view.View;

import app.dialogs.SyncLyricsLauncher;

public class PrimaryControlClickListener implements View.OnClickListener {

    private final SyncHolder holder;

    public PrimaryControlClickListener(SyncHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        ((SyncLyricsLauncher) holder.launcher).openSyncLyrics();
    }
}
