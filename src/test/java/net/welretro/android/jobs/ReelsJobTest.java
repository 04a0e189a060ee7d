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
}
