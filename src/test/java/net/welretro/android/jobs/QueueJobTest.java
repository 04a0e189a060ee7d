package net.welretro.android.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import java.util.ArrayList;

import app.playback.PlaybackQueueManager;

import net.welretro.android.LocalBackend;
import net.welretro.android.activities.PlayerActivity;
import net.welretro.android.activities.QueueListActivity;
import net.welretro.android.struct.Track;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 5: the play queue screen and the paged track list behind it. */
@RunWith(RobolectricTestRunner.class)
public class QueueJobTest {

    static QueueListActivity openQueue(PlayerActivity player) {
        player.findViewById(2131362510).performClick();
        Intent started = shadowOf(player).getNextStartedActivity();
        assertEquals(QueueListActivity.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(QueueListActivity.class, started).setup().get();
    }

    @Test
    public void queueShowsTheListAndPagesInTheRest() throws Exception {
        PlaybackJobTest.startSignedIn();
        ArrayList<Track> firstPage = PlaybackJobTest.tracks("getTrendingTracks");
        QueueListActivity queue = openQueue(PlaybackJobTest.play(firstPage, 2, "getTrendingTracks"));
        PlaybackQueueManager pm = PlaybackQueueManager.getInstance();
        // Header, the playing track, header, then the list.
        assertEquals(firstPage.get(2).getId(), ((Track) pm.displayItems.get(1)).getId());
        assertEquals(firstPage.get(0).getId(), ((Track) pm.displayItems.get(3)).getId());
        assertEquals(firstPage.size() + 3, queue.queueAdapter.getItemCount());
        int all = PlaybackJobTest.call("getTrendingTracks?offset=10", PlaybackJobTest.token).getAsJsonArray("tracks").size() + firstPage.size();
        queue.queueRecycler.scrollToPosition(pm.displayItems.size() - 1);
        assertTrue(LocalBackend.await(() -> pm.playlist.size() == all && pm.trackList.isEnd()));
        assertEquals(all + 3, queue.queueAdapter.getItemCount());
    }
}
