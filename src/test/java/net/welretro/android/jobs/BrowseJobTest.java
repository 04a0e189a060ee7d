package net.welretro.android.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import com.google.gson.Gson;

import app.collection.CollectionFragment;
import app.collection.HomeFragment;
import app.screens.ArtistFragment;

import net.welretro.android.LocalBackend;
import net.welretro.android.activities.MainActivity;
import net.welretro.android.activities.ShareAppActivity;
import net.welretro.android.main.MyApplication;
import net.welretro.android.struct.Artist;
import net.welretro.android.struct.Collection;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 3: browse home sections, collections and artists. */
@RunWith(RobolectricTestRunner.class)
public class BrowseJobTest {

    static Collection collection(int id) throws Exception {
        return new Gson().fromJson(T3Session.post("getCollectionData", "collection_id=" + id)
                .getAsJsonObject("result").get("collection"), Collection.class);
    }

    @Test
    public void homeTabShowsSectionsAndOpensACollectionWithItsTracks() throws Exception {
        T3Session.signIn("browser");
        MainActivity main = T3Session.main();
        HomeFragment home = main.homeFragment;
        assertTrue(LocalBackend.await(() -> !home.items.isEmpty()));
        assertEquals(4, home.recyclerView.getAdapter().getItemCount());

        home.onCollectionOpen(collection(2));
        CollectionFragment[] page = new CollectionFragment[1];
        assertTrue(LocalBackend.await(() -> (page[0] = T3Session.find(main.getSupportFragmentManager(), CollectionFragment.class)) != null
                && page[0].trackLoader != null && page[0].trackLoader.tracks.size() == 5));
    }

    @Test
    public void artistPageLoadsItsTracksAndFollowReachesTheBackend() throws Exception {
        T3Session.signIn("fan");
        MainActivity main = T3Session.main();
        Artist artist = new Gson().fromJson(T3Session.post("getArtistData", "artist_id=3")
                .getAsJsonObject("result").get("artist"), Artist.class);
        main.homeFragment.onArtistClick(artist);
        ArtistFragment[] page = new ArtistFragment[1];
        assertTrue(LocalBackend.await(() -> (page[0] = T3Session.find(main.getSupportFragmentManager(), ArtistFragment.class)) != null
                && page[0].trackLoader != null && page[0].trackLoader.tracks.size() == 4));
        assertEquals("The Low Tides", page[0].nameText.getText().toString());

        page[0].followButton.performClick();
        assertTrue(LocalBackend.await(() -> {
            try {
                return T3Session.post("getUserActivity", "").getAsJsonObject("result").get("following_artists").toString().equals("[3]");
            } catch (Exception e) {
                return false;
            }
        }));
    }

    @Test
    public void premiumCollectionSendsAForeignFreeUserToTheUpsellInstead() throws Exception {
        T3Session.signIn("traveller");
        MyApplication.appContext.getSharedPreferences("USER", Context.MODE_PRIVATE).edit().putBoolean("IS_FOREIGN", true).commit();
        MainActivity main = T3Session.main();
        LocalBackend.await(() -> !main.homeFragment.items.isEmpty());
        while (shadowOf(main).getNextStartedActivity() != null) { }

        main.homeFragment.onCollectionOpen(collection(4));
        LocalBackend.await(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(ShareAppActivity.class.getName(), next.getComponent().getClassName());
        assertNull(T3Session.find(main.getSupportFragmentManager(), CollectionFragment.class));

        main.homeFragment.onCollectionOpen(collection(1));
        assertTrue(LocalBackend.await(() -> T3Session.find(main.getSupportFragmentManager(), CollectionFragment.class) != null));
        assertFalse(shadowOf(main).peekNextStartedActivity() != null
                && ShareAppActivity.class.getName().equals(shadowOf(main).peekNextStartedActivity().getComponent().getClassName()));
    }
}
