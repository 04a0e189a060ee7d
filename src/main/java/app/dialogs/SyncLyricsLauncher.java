/*
 * Opens SyncLyricsActivity for the player's current track when that track has lyrics. It first
 * wires the shared SyncLyricsSession to the player: the session gets the player's fragment manager
 * and a new launcher, and the player keeps the session as lyricsSyncHelper.
 */
package app.dialogs;

import android.content.Intent;

import app.callbacks.AppUtils;
import app.database.SyncLyricsSession;

import net.welretro.android.R;
import net.welretro.android.activities.BaseActivity;
import net.welretro.android.activities.PlayerActivity;
import net.welretro.android.activities.SyncLyricsActivity;

public final class SyncLyricsLauncher {
    public final PlayerActivity activity;

    public SyncLyricsLauncher(PlayerActivity playerActivity) {
        this.activity = playerActivity;
    }

    public void openSyncLyrics() {
        PlayerActivity playerActivity = this.activity;
        // Without lyrics nothing happens; a null current track throws here.
        if (playerActivity.limitationState.getTrackAtCurrentIndex().getLyrics() != null) {
            // The session is a lazily created static instance built with (14, false) and reused
            // across launches, so each call overwrites fragmentManager and launcher with values
            // from the latest player.
            if (SyncLyricsSession.instance == null) {
                SyncLyricsSession.instance = new SyncLyricsSession(14, false);
            }
            SyncLyricsSession syncLyricsSession = SyncLyricsSession.instance;
            playerActivity.lyricsSyncHelper = syncLyricsSession;
            syncLyricsSession.fragmentManager = playerActivity.getPlayerFragmentManager();
            syncLyricsSession.launcher = new SyncLyricsLauncher(playerActivity);
            playerActivity.startActivity(new Intent(playerActivity.activity, SyncLyricsActivity.class));
            BaseActivity baseActivity = playerActivity.activity;
            // The fade transition is applied only while the activity is still alive.
            if (AppUtils.isActivityAlive(baseActivity)) {
                baseActivity.overridePendingTransition(R.anim.sync_lyrics_fade_out, R.anim.sync_lyrics_fade_in);
            }
        }
    }
}
