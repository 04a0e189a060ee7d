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

    static ReelsActivity openReels(Intent intent) throws Exception {
        T8Session.signIn("Reel Fan");
        T8Session.start();
        ReelsActivity reels = Robolectric.buildActivity(ReelsActivity.class, intent).setup().get();
        assertTrue(LocalBackend.await(() -> reels.reels.size() == 3));
        return reels;
    }

    @Test
    public void reelsOpenAndALikeIsKept() throws Exception {
        ReelsActivity reels = openReels(null);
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
}
