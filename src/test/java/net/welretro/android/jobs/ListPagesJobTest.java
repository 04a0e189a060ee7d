package net.welretro.android.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.callbacks.AppUtils;
import app.collection.CollectionListFragment2;
import app.screens.HomeFragment;
import app.screens.LikedTracksFragment;

import net.welretro.android.LocalBackend;
import net.welretro.android.R;
import net.welretro.android.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** List pages the program opens from the "My music" tab and the server's actions, each under its titled header. */
@RunWith(RobolectricTestRunner.class)
public class ListPagesJobTest {
    /** The first view under root showing text (null: none). */
    static View withText(View root, String text) {
        if (root instanceof TextView && ((TextView) root).getText().toString().startsWith(text)) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = withText(((ViewGroup) root).getChildAt(i), text);
                if (v != null) return v;
            }
        }
        return null;
    }

    static View row(View v) {
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
        return v;
    }

    /** "My music" → "Liked tracks": the liked page opens under its header and lists the liked track. */
    @Test
    public void likedTracksOptionOpensTheLikedPage() throws Exception {
        T3Session.signIn("liker");
        T3Session.post("trackLike", "track_id=2");
        MainActivity main = T3Session.main();
        main.showTab("my_welretro_page");
        HomeFragment mine = main.myWelretroFragment;
        assertTrue(LocalBackend.await(() -> !mine.activityOptions.isEmpty()));
        T8Session.layout(mine.activityRecycler);
        row(withText(mine.activityRecycler, "Liked tracks")).performClick();
        LikedTracksFragment[] page = new LikedTracksFragment[1];
        assertTrue(LocalBackend.await(() -> (page[0] = T3Session.find(main.getSupportFragmentManager(), LikedTracksFragment.class)) != null
                && page[0].getView() != null));
        assertEquals("Liked", ((TextView) page[0].getView().findViewById(R.id.header_title)).getText().toString());
        assertTrue(LocalBackend.await(() -> page[0].tracks.size() == 1));
        T8Session.layout(page[0].recyclerView);
        assertEquals(1, page[0].recyclerView.getChildCount());
    }

    /** "My music" → the recent playlists row: the recent-playlists page opens under its header. */
    @Test
    public void recentPlaylistsRowOpensItsPage() throws Exception {
        T3Session.signIn("returner");
        MainActivity main = T3Session.main();
        main.showTab("my_welretro_page");
        HomeFragment mine = main.myWelretroFragment;
        assertTrue(LocalBackend.await(() -> mine.getView() != null));
        mine.getView().findViewById(R.id.tracks_layout).performClick();
        CollectionListFragment2[] page = new CollectionListFragment2[1];
        assertTrue(LocalBackend.await(() -> (page[0] = T3Session.find(main.getSupportFragmentManager(), CollectionListFragment2.class)) != null
                && page[0].getView() != null));
        assertEquals(AppUtils.getLocalizedString(R.string.last_collections),
                ((TextView) page[0].getView().findViewById(R.id.header_title)).getText().toString());
    }
}
