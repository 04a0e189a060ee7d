package net.welretro.android.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import net.welretro.android.LocalBackend;
import net.welretro.android.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 3: browse home sections, collections and artists. */
@RunWith(RobolectricTestRunner.class)
public class BrowseJobTest {

    @Test
    public void homeTabShowsTheCollectionPageElements() throws Exception {
        LocalBackend.start();
        T3Session.signIn("browser");
        MainActivity main = T3Session.main();
        app.collection.HomeFragment home = main.homeFragment;
        assertTrue(LocalBackend.await(() -> !home.items.isEmpty()));
        RecyclerView list = home.recyclerView;
        assertEquals(4, list.getAdapter().getItemCount());
    }
}
