package net.welretro.android.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.dialogs.PlayerDelayedTask;
import app.playback.PlaybackQueueManager;

import net.welretro.android.LocalBackend;
import net.welretro.android.R;
import net.welretro.android.activities.PlayerActivity;
import net.welretro.android.activities.SyncLyricsActivity;
import net.welretro.android.struct.SyncItem;
import net.welretro.android.struct.Track;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 9: synced lyrics arrive encrypted for this user and track and reach the player's track. */
@RunWith(RobolectricTestRunner.class)
public class LyricsJobTest {
    /** The player of the first trending track, once its lyrics have arrived and the panel shows them. */
    private static PlayerActivity playerWithLyrics() throws Exception {
        PlaybackJobTest.startSignedIn();
        ArrayList<Track> list = PlaybackJobTest.tracks("getTrendingTracks?page=1");
        PlayerActivity player = PlaybackJobTest.play(list, 0, "getTrendingTracks");
        // The player the audio service builds as it starts (its start goes on to decode the media,
        // which Robolectric can't).
        PlaybackQueueManager.getInstance().player = PlaybackQueueManager.buildPlayer();
        Track playing = player.limitationState.getTrackAtCurrentIndex();
        // What the player posts a second after a track without lyrics is shown.
        new PlayerDelayedTask(player, 1).run();
        assertTrue(LocalBackend.await(() -> playing.getLyrics() != null));
        return player;
    }

    /** Plays on from the time of the given line; returns the track's lines. */
    private static List<SyncItem> playFromLine(int line) {
        List<SyncItem> lines = PlaybackQueueManager.getInstance().getTrackAtCurrentIndex().getLyrics().getSync();
        PlaybackQueueManager.getInstance().player.seekTo((long) (lines.get(line).getTime() * 1000) + 100);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        return lines;
    }

    @Test
    public void playersLyricsRequestDecryptsTheTracksLines() throws Exception {
        PlayerActivity player = playerWithLyrics();
        Track playing = player.limitationState.getTrackAtCurrentIndex();
        assertTrue(playing.getLyrics().isSyncLyric());
        assertEquals("Harbour lights are calling", playing.getLyrics().getSync().get(0).getText());
        // The lyrics row reads its word (it was an empty strip), in the light colour of a track with lyrics.
        TextView row = player.findViewById(R.id.player_lyrics_text);
        assertEquals("Lyrics", row.getText().toString());
        assertEquals(player.getColor(R.color.on_bind_view_holder_color), row.getCurrentTextColor());
        // The panel shows them, as the lyrics list of the player.
        assertTrue(LocalBackend.await(() -> {
            RecyclerView lines = player.findViewById(R.id.recycler_list_lyrics);
            return lines.getAdapter() != null && lines.getAdapter().getItemCount() > 0;
        }));
        // As the track plays, the panel marks the line the position has reached.
        List<SyncItem> lines = playFromLine(2);
        assertTrue(lines.get(2).isPlayingLyrics() && lines.get(1).isPlayedLyrics());
        assertFalse(lines.get(1).isPlayingLyrics() || lines.get(3).isPlayedLyrics());
    }

    /** The panel's title opens the full lyrics screen, which lists the lines and follows the position. */
    @Test
    public void fullLyricsScreenFollowsThePosition() throws Exception {
        PlayerActivity player = playerWithLyrics();
        player.findViewById(2131363425).performClick();
        Intent started = shadowOf(player).getNextStartedActivity();
        assertEquals(SyncLyricsActivity.class.getName(), started.getComponent().getClassName());
        SyncLyricsActivity screen = Robolectric.buildActivity(SyncLyricsActivity.class, started).setup().get();
        RecyclerView shown = screen.findViewById(R.id.recycler_list_lyrics);
        assertEquals(4, shown.getAdapter().getItemCount());
        List<SyncItem> lines = playFromLine(1);
        assertTrue(lines.get(1).isPlayingLyrics() && !lines.get(2).isPlayedLyrics());
        assertEquals(1, screen.syncController.currentLine);
        // Past a control view's show timeout the screen's controls still show and pause or play the track.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        boolean playing = PlaybackQueueManager.getInstance().player.getPlayWhenReady();
        LocalBackend.tap(screen.playerControlView.findViewById(playing
                ? com.google.android.exoplayer2.ui.R.id.exo_pause : com.google.android.exoplayer2.ui.R.id.exo_play));
        assertEquals(!playing, PlaybackQueueManager.getInstance().player.getPlayWhenReady());
    }
}
