/*
 * On tap, seeks the lyrics controller's player to the time of the captured line, and does nothing
 * unless the controller reports a valid index and has a player.
 */
package app.ui.adapters;

import android.view.View;

import lyrics.sync.LyricsAdapterCallback;
import lyrics.sync.LyricsController;
import net.welretro.android.struct.LyricLine;

public final class SeekClickListener implements View.OnClickListener {
    public final LyricsAdapter owner;
    public final LyricLine lyric;

    public SeekClickListener(LyricsAdapter adapter, LyricLine lyricLine) {
        this.owner = adapter;
        this.lyric = lyricLine;
    }

    @Override
    public void onClick(View view) {
        LyricsAdapter.OnLyricClickListener listener = this.owner.listener;
        LyricsAdapterCallback callback = (LyricsAdapterCallback) listener;
        LyricsController controller = callback.controller;
        if (controller.isValidIndex()) {
            float time = this.lyric.getTime();
            if (controller.getPlayer() != null) {
                // The float time is multiplied by 1000 and truncated to long: 12.5 becomes 12500.
                controller.getPlayer().seekTo((long) (time * 1000.0f));
            }
        }
    }
}
