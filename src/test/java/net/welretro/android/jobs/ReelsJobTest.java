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

    /** Reel ads: the ad page shows the backend's ad; at the ad's end the final page shows what the backend's reel settings send. */
    @Test
    public void theReelAdThenItsFinalPageShowWhatTheBackendSends() throws Exception {
        ReelsActivity reels = openReels(null, 0, 3);
        // The ad cache is one per process; this test is a fresh one.
        reels.adCache.count = 0;
        reels.adCache.advertises = null;
        reels.adCache.rendered = false;
        // As the reel list does at reel_settings' request and show counts.
        reels.loadAdvertise(false);
        assertTrue(LocalBackend.await(() -> reels.adCache.advertises != null));
        reels.startAdPlayback();
        assertEquals(android.view.View.VISIBLE, reels.finalPageLayout.getVisibility());
        assertEquals("Harbour Lights on tour", reels.titleText.getText().toString());
        assertEquals("Tickets for the autumn shows.", reels.descriptionText.getText().toString());
        assertEquals("Read more", reels.buttonText.getText().toString());
        // The ad player's end.
        new app.brilavio.fragments.PlayerEventListener(reels, 3).onPlaybackStateChanged(com.google.android.exoplayer2.Player.STATE_ENDED);
        assertEquals(android.view.View.VISIBLE, reels.adPage.getVisibility());
        assertEquals("Keep watching", reels.reelTitle.getText().toString());
        assertEquals("Continue", reels.reelCounter.getText().toString());
    }
}
