package net.welretro.android.jobs;

import static org.junit.Assert.assertTrue;

import net.welretro.android.LocalBackend;
import net.welretro.android.activities.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SearchJobTest {
    @Before
    public void signIn() throws Exception {
        LocalBackend.start();
        JobsSession.signIn("Searcher");
    }

    @Test
    public void probe() throws Exception {
        MainActivity main = JobsSession.openMain();
        main.showTab("search_page");
        LocalBackend.await(() -> false);
        assertTrue(main.searchFragment.isAdded());
    }
}
