/*
 * Wraps a player activity so it can be passed where a lyrics marker is expected.
 */
package net.welretro.android.activities;

public final class PlayerActivityHolder implements SyncLyricsActivity.LyricsMarker {
    public final PlayerActivity playerActivity;

    public PlayerActivityHolder(PlayerActivity playerActivity) {
        this.playerActivity = playerActivity;
    }
}
