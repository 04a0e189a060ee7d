/*
 * Click handler for a track row. When the track has lyrics, it passes the click to a
 * TrackInfoClickListener built from the same holder and track, which opens the lyric report
 * dialog. Without lyrics the click does nothing.
 */
package lyrics;

import holders.SyncHolder;

import android.view.View;

import app.dialogs.SyncLyricsLauncher;

import net.welretro.android.struct.Lyrics;
import net.welretro.android.struct.Track;

public class LyricsClickListener implements View.OnClickListener {

    private final SyncHolder holder;
    private final Track track;

    public LyricsClickListener(SyncHolder holder, Track track) {
        this.holder = holder;
        this.track = track;
    }

    @Override
    public void onClick(View v) {
        SyncLyricsLauncher launcher = (SyncLyricsLauncher) holder.launcher;
        Lyrics lyrics = track.getLyrics();
        if (lyrics != null) {
            new TrackInfoClickListener(holder, track).onClick(v);
        }
    }
}
