package net.welretro.android.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;

import net.welretro.android.LocalBackend;
import net.welretro.android.activities.ReelsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.player.ReelViewHolder;
import app.ui.UserDataStore;

/** Job 12: reels open from the program's start, and a like reaches the backend and the local list. */
@RunWith(RobolectricTestRunner.class)
public class ReelsJobTest {
    static JsonArray likedReels() throws Exception {
        return T8Session.call("getUserActivity", "").getAsJsonObject("result").getAsJsonArray("liked_reels");
    }

    static ReelsActivity openReels(String modelType, int modelId, int count) throws Exception {
        T8Session.signIn("Reel Fan");
        T8Session.start();
        android.app.Activity host = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        com.bumptech.glide.d.R0(host, null, 0, modelType, modelId, null);
        Intent intent = org.robolectric.Shadows.shadowOf(host).getNextStartedActivity();
        ReelsActivity reels = Robolectric.buildActivity(ReelsActivity.class, intent).setup().get();
        assertTrue(LocalBackend.await(() -> reels.reels.size() == count));
        return reels;
    }

    @Test
    public void reelsOpenAndALikeIsKept() throws Exception {
        ReelsActivity reels = openReels(null, 0, 3);
        int id = reels.reels.get(0).getId();
        RecyclerView list = reels.reelsRecyclerView;
        T8Session.layout(list);
        ReelViewHolder row = (ReelViewHolder) list.findViewHolderForAdapterPosition(0);
        row.infoLayout.performClick();
        assertTrue(LocalBackend.await(() -> UserDataStore.getInstance().likedReelIds.contains(id)));
        assertTrue(likedReels().toString(), likedReels().contains(new com.google.gson.JsonPrimitive(id)));

        row.infoLayout.performClick();
        assertTrue(LocalBackend.await(() -> !UserDataStore.getInstance().likedReelIds.contains(id)));
        assertEquals(0, likedReels().size());
    }

    /** The second reel of the home's reel row opens the reels screen at that reel. */
    @Test
    public void theTappedReelOfTheHomeOpens() throws Exception {
        net.welretro.android.activities.MainActivity main = BrowseJobTest.openHome("Reel Picker");
        while (org.robolectric.Shadows.shadowOf(main).getNextStartedActivity() != null) { }
        BrowseJobTest.row(BrowseJobTest.section(main.homeFragment, "horizontal_reels"), 1).performClick();
        ReelsActivity reels = Robolectric.buildActivity(ReelsActivity.class, org.robolectric.Shadows.shadowOf(main).getNextStartedActivity()).setup().get();
        androidx.recyclerview.widget.LinearLayoutManager shown = (androidx.recyclerview.widget.LinearLayoutManager) reels.reelsRecyclerView.getLayoutManager();
        assertTrue(LocalBackend.await(() -> shown.findFirstVisibleItemPosition() != RecyclerView.NO_POSITION));
        assertEquals(2, reels.reels.get(shown.findFirstVisibleItemPosition()).getId());
    }

    /** Reels opened from an artist show that artist's reels only. */
    @Test
    public void artistReelsAreOnlyTheArtists() throws Exception {
        ReelsActivity reels = openReels("artist", 3, 1);
        LocalBackend.await(() -> reels.reels.size() > 1);
        assertEquals(1, reels.reels.size());
        assertEquals(2, reels.reels.get(0).getId());
    }

    /** A reel's report card opens the report screen; the report reaches the backend. */
    @Test
    public void aReelReportReachesTheBackend() throws Exception {
        ReelsActivity reels = openReels(null, 0, 3);
        T8Session.layout(reels.reelsRecyclerView);
        ReelViewHolder row = (ReelViewHolder) reels.reelsRecyclerView.findViewHolderForAdapterPosition(0);
        row.followCard.performClick();
        net.welretro.android.activities.brilavioActivities.ReelReportActivity report = Robolectric.buildActivity(
                net.welretro.android.activities.brilavioActivities.ReelReportActivity.class,
                org.robolectric.Shadows.shadowOf(reels).getNextStartedActivity()).setup().get();
        report.reasonSelector.boxes.get(0).setChecked(true);
        report.findViewById(net.welretro.android.R.id.report_send).performClick();
        assertTrue(LocalBackend.await(report::isFinishing));
        assertEquals(report.getString(net.welretro.android.R.string.report_sent), BrilavioJobTest.toast());
    }

    /** A finger's swipe up the reels list, until the list settles on the next reel. */
    static void swipeUp(RecyclerView list) {
        long down = android.os.SystemClock.uptimeMillis();
        // Down at 1500, moves, up at 300 (MotionEvent actions 0, 2, 1); then the fling settles.
        for (int y = 1500; y >= 300 || list.getScrollState() != RecyclerView.SCROLL_STATE_IDLE; y -= 100) {
            if (y >= 300) list.dispatchTouchEvent(android.view.MotionEvent.obtain(down, android.os.SystemClock.uptimeMillis(), y == 1500 ? 0 : y == 300 ? 1 : 2, 540, y, 0));
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10));
        }
    }

    /** Reel ads: swiping on through the reels reaches the backend's ad; at its end the final page shows what the backend's reel
     *  settings send, and Keep watching leaves the reel with its like and report to be tapped. */
    @Test
    public void theReelAdThenItsFinalPageShowWhatTheBackendSends() throws Exception {
        // The ad cache is one per process; this test starts a fresh one.
        app.ads.AdCache.instance = null;
        ReelsActivity reels = openReels(null, 0, 3);
        // reel_settings: the ad is fetched at the first reel and shown at the third, as the list is swiped on (or moves on at a reel's end).
        assertTrue(LocalBackend.await(() -> reels.adCache.advertises != null));
        swipeUp(reels.reelsRecyclerView);
        swipeUp(reels.reelsRecyclerView);
        assertEquals("Harbour Lights on tour", reels.titleText.getText().toString());
        assertEquals("Tickets for the autumn shows.", reels.descriptionText.getText().toString());
        assertEquals("Read more", reels.buttonText.getText().toString());
        // The ad plays to its end.
        assertTrue(LocalBackend.awaitInRealTime(() -> { }, () -> reels.adPage.isShown()));
        assertEquals("Keep watching", reels.reelTitle.getText().toString());
        assertEquals("Continue", reels.reelCounter.getText().toString());
        LocalBackend.tap(reels.topBar);
        assertTrue(!reels.adPage.isShown());
        ReelViewHolder row = (ReelViewHolder) reels.reelsRecyclerView.findViewHolderForAdapterPosition(2);
        LocalBackend.tap(row.infoLayout);
        assertTrue(LocalBackend.await(() -> UserDataStore.getInstance().likedReelIds.contains(reels.reels.get(2).getId())));
        LocalBackend.tap(row.followCard);
        assertEquals(net.welretro.android.activities.brilavioActivities.ReelReportActivity.class.getName(),
                org.robolectric.Shadows.shadowOf(reels).getNextStartedActivity().getComponent().getClassName());
    }
}
