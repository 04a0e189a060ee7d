package net.welretro.android.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Field;

import java.util.ArrayList;

import app.dialogs2.TrackListDialog;
import app.playback.PlaybackQueueManager;

import net.welretro.android.LocalBackend;
import net.welretro.android.R;
import net.welretro.android.activities.PlayerActivity;
import net.welretro.android.activities.QueueListActivity;
import net.welretro.android.struct.Track;
import net.welretro.android.struct.TrackOption;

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

    /** A queue row's options button (tapped as a user taps it), then the named option of its sheet. */
    static void option(QueueListActivity queue, int position, String title) throws Exception {
        LocalBackend.tap(BrowseJobTest.row(queue.queueRecycler, position).findViewById(R.id.track_info_button));
        TrackListDialog[] sheet = new TrackListDialog[1];
        assertTrue(LocalBackend.await(() -> (sheet[0] = JobsSession.find(queue.getSupportFragmentManager(), TrackListDialog.class)) != null
                && sheet[0].isResumed()));
        int index = 0;
        while (!title.equals(((TrackOption) sheet[0].trackList.get(index)).getTitle())) index++;
        BrowseJobTest.row(sheet[0].recyclerView, index).performClick();
        LocalBackend.await(() -> !sheet[0].isAdded());
    }

    /**
     * The queue reorders and removes: a track queued from its row's options shows under the queue's
     * header, whose Clear button takes it out again; "Move" shows the rows' drag handles, and a row
     * dragged onto the next one moves its track in the playlist.
     */
    @Test
    public void queueRowsAreQueuedClearedAndMoved() throws Exception {
        PlaybackJobTest.startSignedIn();
        QueueListActivity queue = openQueue(PlaybackJobTest.play(PlaybackJobTest.tracks("getTrendingTracks"), 0, "getTrendingTracks"));
        PlaybackQueueManager pm = PlaybackQueueManager.getInstance();
        // The player the audio service builds as it starts (as LyricsJobTest has it).
        pm.player = PlaybackQueueManager.buildPlayer();
        option(queue, 4, "\u0627\u0641\u0632\u0648\u062f\u0646 \u0628\u0647 \u0644\u06cc\u0633\u062a \u067e\u062e\u0634");
        assertTrue(LocalBackend.await(() -> pm.queuedTracks.size() == 1 && ((Track) pm.displayItems.get(2)).isShowDeleteQueues()));
        LocalBackend.tap(BrowseJobTest.row(queue.queueRecycler, 2).findViewById(R.id.delete_button));
        assertTrue(LocalBackend.await(() -> pm.queuedTracks.isEmpty()));

        option(queue, 4, "\u062c\u0627 \u0628\u0647 \u062c\u0627\u06cc\u06cc");
        View handle = BrowseJobTest.row(queue.queueRecycler, 4).findViewById(R.id.drag_handle);
        assertTrue(LocalBackend.await(() -> handle.isShown() && handle.getWidth() > 0));
        Field callback = ItemTouchHelper.class.getDeclaredField("mCallback");
        callback.setAccessible(true);
        ItemTouchHelper.Callback drag = (ItemTouchHelper.Callback) callback.get(queue.itemTouchHelper);
        RecyclerView list = queue.queueRecycler;
        Track moved = (Track) pm.displayItems.get(4), target = (Track) pm.displayItems.get(5);
        int to = pm.playlist.indexOf(target);
        RecyclerView.ViewHolder dragged = list.findViewHolderForAdapterPosition(4);
        drag.onMove(list, dragged, list.findViewHolderForAdapterPosition(5));
        drag.clearView(list, dragged);
        assertEquals(to, pm.playlist.indexOf(moved));
    }

    /** A row picked up and let go without a move, after a drag, leaves the playlist as the drag left it. */
    @Test
    public void aRowLetGoWithoutAMoveMovesNothing() throws Exception {
        PlaybackJobTest.startSignedIn();
        QueueListActivity queue = openQueue(PlaybackJobTest.play(PlaybackJobTest.tracks("getTrendingTracks"), 0, "getTrendingTracks"));
        PlaybackQueueManager pm = PlaybackQueueManager.getInstance();
        pm.player = PlaybackQueueManager.buildPlayer();
        option(queue, 4, "\u062c\u0627 \u0628\u0647 \u062c\u0627\u06cc\u06cc");
        Field callback = ItemTouchHelper.class.getDeclaredField("mCallback");
        callback.setAccessible(true);
        ItemTouchHelper.Callback drag = (ItemTouchHelper.Callback) callback.get(queue.itemTouchHelper);
        RecyclerView list = queue.queueRecycler;
        RecyclerView.ViewHolder dragged = list.findViewHolderForAdapterPosition(4);
        drag.onMove(list, dragged, list.findViewHolderForAdapterPosition(5));
        drag.clearView(list, dragged);
        ArrayList<Object> order = new ArrayList<>(pm.playlist);
        drag.clearView(list, list.getChildViewHolder(BrowseJobTest.row(list, 6)));
        assertEquals(order, pm.playlist);
    }

    /** Back in "Move" leaves it and keeps the screen: the handles hide and the rows can't be dragged any more. */
    @Test
    public void backLeavesMoveModeAndTheRowsStopDragging() throws Exception {
        PlaybackJobTest.startSignedIn();
        QueueListActivity queue = openQueue(PlaybackJobTest.play(PlaybackJobTest.tracks("getTrendingTracks"), 0, "getTrendingTracks"));
        option(queue, 4, "\u062c\u0627 \u0628\u0647 \u062c\u0627\u06cc\u06cc");
        View handle = BrowseJobTest.row(queue.queueRecycler, 4).findViewById(R.id.drag_handle);
        assertTrue(LocalBackend.await(() -> handle.isShown() && handle.getWidth() > 0));
        queue.onBackPressed();
        assertTrue(LocalBackend.await(() -> !handle.isShown()));
        assertTrue(!queue.isFinishing());
        for (int i = 0; i < queue.queueRecycler.getItemDecorationCount(); i++) {
            assertTrue(queue.queueRecycler.getItemDecorationAt(i) != queue.itemTouchHelper);
        }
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
        // Past a control view's show timeout the queue's controls still show; its close closes it.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(10));
        assertTrue(queue.playerControl.isShown());
        LocalBackend.tap(queue.closeButton);
        assertTrue(queue.isFinishing());
    }
}
