package net.welretro.android.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;


import com.google.gson.Gson;
import com.google.gson.JsonObject;


import app.database.TrackDao;
import app.playback.PlaybackQueueManager;
import app.callbacks.AppUtils;
import app.files.StorageUtils;

import net.welretro.android.LocalBackend;
import net.welretro.android.activities.PlayerActivity;
import net.welretro.android.database.AppDatabase;
import net.welretro.android.main.MyApplication;
import net.welretro.android.struct.PlayerLimitationData;
import net.welretro.android.struct.entities.AdvertiseData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 18: backend-served audio ads between tracks, counted by the weight of each started track. */
@RunWith(RobolectricTestRunner.class)
public class AdsJobTest {

    /** Stores the server's advertise settings with track ads of the given weight, as start-up does. */
    static void storeAdSettings(JsonObject init, boolean enable, float weight) {
        JsonObject ads = init.getAsJsonObject("advertise_data");
        JsonObject trackAds = ads.getAsJsonObject("limitations").getAsJsonObject("track_ads");
        trackAds.addProperty("enable", enable);
        trackAds.addProperty("weight", weight);
        AdvertiseData data = new Gson().fromJson(ads, AdvertiseData.class);
        StorageUtils.deleteAllAdvertiseData();
        data.setLimitationsJson(AppUtils.toJson(data.getLimitations()));
        ((TrackDao) AppDatabase.getInstance(MyApplication.appContext).getAdvertiseDataDao().insertionAdapter).insert(data);
    }

    @Test
    public void adPlaysAfterTheWeightOfStartedTracksPassesTheLimit() throws Exception {
        JsonObject init = PlaybackJobTest.startSignedIn();
        // Request limit 3 and play limit 5 (seed): weight 2 asks for ads at the second track, plays them at the third.
        storeAdSettings(init, true, 2f);
        PlayerActivity player = PlaybackJobTest.play(PlaybackJobTest.tracks("getTrendingTracks"), 0, "getTrendingTracks");
        PlaybackQueueManager pm = PlaybackQueueManager.getInstance();
        // The audio service's player listener reports each started track, as here for the first two.
        pm.adConfig.onTrackChanged();
        pm.currentIndex = 1;
        pm.adConfig.onTrackChanged();
        assertTrue(LocalBackend.await(() -> pm.trackItems != null && !pm.trackItems.isEmpty()));
        assertFalse(pm.isPrepared);
        // The third one passes the play limit: the fetched ads take over the player screen.
        pm.currentIndex = 2;
        pm.adConfig.onTrackChanged();
        assertTrue(pm.isPrepared);
        assertNotNull(pm.fallbackPlayer);
        assertEquals("Go premium", player.limitationTitle.getText().toString());
    }

    @Test
    public void disabledTrackAdsCountNoWeight() throws Exception {
        storeAdSettings(PlaybackJobTest.startSignedIn(), false, 2f);
        PlaybackJobTest.play(PlaybackJobTest.tracks("getTrendingTracks"), 0, "getTrendingTracks");
        PlaybackQueueManager pm = PlaybackQueueManager.getInstance();
        for (int i = 0; i < 4; i++) {
            pm.currentIndex = i;
            pm.adConfig.onTrackChanged();
        }
        LocalBackend.await(() -> false);
        assertEquals(0f, pm.adConfig.adWeight, 0f);
        assertFalse(pm.isPrepared);
    }
}
