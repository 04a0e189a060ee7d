package net.welretro.android.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import net.welretro.android.LocalBackend;
import net.welretro.android.R;
import net.welretro.android.activities.MainActivity;
import net.welretro.android.struct.SearchGroup;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.search.SearchHistoryFragment;
import app.search.TracksFragment;

/** Job 6: search tracks, albums, artists and collections from the search tab; search history. */
@RunWith(RobolectricTestRunner.class)
public class SearchJobTest {
    private MainActivity main;

    @Before
    public void openSearchTab() throws Exception {
        LocalBackend.start();
        JobsSession.signIn("Searcher");
        main = JobsSession.openMain();
        main.showTab("search_page");
        LocalBackend.await(() -> main.searchFragment.isResumed());
    }

    private TracksFragment submit(String query) throws Exception {
        SearchHistoryFragment history = main.searchFragment;
        ((EditText) history.getView().findViewById(R.id.edt_searchBox)).setText(query);
        history.getView().findViewById(R.id.txt_searchSubmit).performClick();
        TracksFragment[] all = new TracksFragment[1];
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
            found |= group.getTrack() != null && "Rain on Tajrish".equals(group.getTrack().getTitle());
        }
        assertTrue("results: " + results.tracks.size(), found);
    }
}
