/*
 * Robolectric tests for the search tab, run against the local backend with a freshly signed-in
 * user whose main screen has the search tab showing. Each test goes through the search fragment:
 * it types into its box and taps submit, then waits for a results fragment in the activity's
 * fragment manager. Results and history rows are SearchGroup items, and a test picks out the track
 * or collection inside each one. The history test also uses the results list's rows and the
 * history fragment's stored items.
 */
package net.welretro.android.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import java.util.List;

import androidx.recyclerview.widget.RecyclerView;

import net.welretro.android.LocalBackend;
import net.welretro.android.R;
import net.welretro.android.activities.MainActivity;
import net.welretro.android.struct.SearchGroup;
import net.welretro.android.struct.entities.Navbar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.database.NavbarManager;
import app.search.SearchHistoryFragment;
import app.search.TracksFragment;

/** Job 6: search tracks, albums, artists and collections from the search tab; search history. */
@RunWith(RobolectricTestRunner.class)
public class SearchJobTest {
    private MainActivity main;

    /**
     * Runs before every test, so each test starts signed in with the search tab resumed.
     */
    @Before
    public void openSearchTab() throws Exception {
        LocalBackend.start();
        JobsSession.signIn("Searcher");
        main = JobsSession.openMain();
        main.showTab("search_page");
        LocalBackend.await(() -> main.searchFragment.isResumed());
    }

    /**
     * Returns the results fragment, or null when none appears before the wait gives up, because
     * the wait's result is not checked.
     */
    private TracksFragment submit(String query) throws Exception {
        SearchHistoryFragment history = main.searchFragment;
        ((EditText) history.getView().findViewById(R.id.edt_searchBox)).setText(query);
        history.getView().findViewById(R.id.txt_searchSubmit).performClick();
        // A lambda can only capture effectively final locals, so this one-slot array lets the
        // condition hand back the fragment it found.
        TracksFragment[] all = new TracksFragment[1];
        // The wait ends only once a results fragment exists and its pager has stopped loading, so
        // the lists read afterwards are filled.
        LocalBackend.await(() -> (all[0] = JobsSession.find(main.getSupportFragmentManager(), TracksFragment.class)) != null
                && !all[0].pager.loading);
        return all[0];
    }

    /** Typing a word in the search tab and submitting it lists what the catalogue holds under it. */
    @Test
    public void submittedQueryListsMatchingTracks() throws Exception {
        TracksFragment results = submit("Rain");
        assertNotNull(results);
        boolean found = false;
        for (Object item : results.tracks) {
            SearchGroup group = (SearchGroup) item;
            // The OR keeps any earlier match, and a group with no track is skipped by the null
            // check.
            found |= group.getTrack() != null && "Rain on Tajrish".equals(group.getTrack().getTitle());
        }
        assertTrue("results: " + results.tracks.size(), found);
    }

    /** The search box's clear icon empties what was typed; tapping the Search tab again, while shown, keeps the tab. */
    @Test
    public void clearIconAndRetappedTabKeepTheSearchTab() throws Exception {
        EditText box = main.searchFragment.getView().findViewById(R.id.edt_searchBox);
        box.setText("Rai");
        LocalBackend.tap(main.searchFragment.getView().findViewById(R.id.img_close));
        assertEquals("", box.getText().toString());

        NavbarManager bar = main.navbarController;
        // The tab bar's list sits in the field named referenceQueue, and the cast lets its row
        // holders be read.
        RecyclerView tabs = (RecyclerView) bar.referenceQueue;
        // The adapter position is the index of the "search_page" entry in the controller's navbar
        // list.
        LocalBackend.tap(tabs.findViewHolderForAdapterPosition(((List<Navbar>) bar.navbars).indexOf(bar.findByType("search_page"))).itemView);
        // The condition never holds, so this call only spends its full wait and lets queued work
        // run before the check.
        LocalBackend.await(() -> false);
        assertTrue(main.searchFragment.isResumed());
    }

    /** A query under two characters is refused with a notice; no results screen opens. */
    @Test
    public void tooShortQueryOpensNoResults() throws Exception {
        // " a " is one letter padded with spaces, and the test expects no results fragment for it,
        // only a toast.
        assertNull(submit(" a "));
        assertNotNull(ShadowToast.getLatestToast());
    }

    /** A tapped result goes into the stored history once (a second tap only refreshes it); clearing empties it. */
    @Test
    public void tappedResultIsKeptInHistoryOnceUntilCleared() throws Exception {
        TracksFragment results = submit("Rainy");
        int row = -1;
        // The `row < 0` test stops the loop at the first group that holds a collection.
        for (int i = 0; i < results.tracks.size() && row < 0; i++) {
            if (((SearchGroup) results.tracks.get(i)).getCollection() != null) row = i;
        }
        assertTrue(row >= 0);
        RecyclerView list = results.trackList;
        // A RecyclerView only has holders for laid-out rows, so the list is laid out 20000 pixels
        // tall to give the chosen row a holder.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 20000);
        // The row is tapped twice, and the history must still hold just one entry afterwards.
        for (int tap = 0; tap < 2; tap++) {
            list.findViewHolderForAdapterPosition(row).itemView.performClick();
            LocalBackend.await(() -> false);
        }
        SearchHistoryFragment history = main.searchFragment;
        // The history is reloaded before each check so its items reflect what was stored.
        history.loadHistory();
        assertEquals(1, history.historyItems.size());
        assertEquals("collection", ((SearchGroup) history.historyItems.get(0)).getModelType());

        history.clearButton.performClick();
        history.loadHistory();
        assertTrue(history.historyItems.isEmpty());
    }
}
