/*
 * Click listener with the same effect as PrimaryControlClickListener: on every click it opens
 * synced lyrics through the holder's launcher, cast to SyncLyricsLauncher.
 */
package lyrics;

import holders.SyncHolder;

import android.view.View;

import app.dialogs.SyncLyricsLauncher;

public class SecondaryControlClickListener implements View.OnClickListener {

    private final SyncHolder holder;

    public SecondaryControlClickListener(SyncHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        SyncLyricsLauncher launcher = (SyncLyricsLauncher) holder.launcher;
        launcher.openSyncLyrics();
    }
}
