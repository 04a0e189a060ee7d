package net.welretro.android.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;

import app.dialogs.PlayerDelayedTask;

import net.welretro.android.LocalBackend;
import net.welretro.android.activities.PlayerActivity;
import net.welretro.android.struct.Track;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 9: synced lyrics arrive encrypted for this user and track and reach the player's track. */
@RunWith(RobolectricTestRunner.class)
public class LyricsJobTest {
    @Test
    public void playersLyricsRequestDecryptsTheTracksLines() throws Exception {
        PlaybackJobTest.startSignedIn();
        ArrayList<Track> list = PlaybackJobTest.tracks("getTrendingTracks?page=1");
        PlayerActivity player = PlaybackJobTest.play(list, 0, "getTrendingTracks");
        Track playing = player.limitationState.getTrackAtCurrentIndex();
        // What the player posts a second after a track without lyrics is shown.
        new PlayerDelayedTask(player, 1).run();
        assertTrue(LocalBackend.await(() -> playing.getLyrics() != null));
        assertTrue(playing.getLyrics().isSyncLyric());
        assertEquals("Harbour lights are calling", playing.getLyrics().getSync().get(0).getText());
        // The panel shows them, as the lyrics list of the player.
        assertTrue(LocalBackend.await(() -> {
            androidx.recyclerview.widget.RecyclerView lines = player.findViewById(net.welretro.android.R.id.recycler_list_lyrics);
            return lines.getAdapter() != null && lines.getAdapter().getItemCount() > 0;
        }));
    }
}
