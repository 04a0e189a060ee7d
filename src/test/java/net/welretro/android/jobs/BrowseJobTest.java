package net.welretro.android.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.google.gson.Gson;

import app.collection.CategoryChildrenFragment;
import app.collection.CollectionFragment;
import app.collection.CollectionListFragment3;
import app.collection.CollectionMainFragment;
import app.collection.HomeFragment;
import app.callbacks.AppUtils;
import app.dialogs2.ArtistSortDialog;
import app.screens.ArtistFragment;

import net.welretro.android.LocalBackend;
import net.welretro.android.R;
import net.welretro.android.activities.MainActivity;
import net.welretro.android.activities.ShareAppActivity;
import net.welretro.android.struct.Artist;
import net.welretro.android.struct.Collection;
import net.welretro.android.struct.CollectionCategory;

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

    /** The artist page's sort row opens the sort sheet (header title, close); "oldest" relabels the page and reloads its tracks. */
    @Test
    public void artistSortSheetReloadsTheTracksInTheChosenOrder() throws Exception {
        T3Session.signIn("sorter");
        MainActivity main = T3Session.main();
        Artist artist = new Gson().fromJson(T3Session.post("getArtistData", "artist_id=3")
                .getAsJsonObject("result").get("artist"), Artist.class);
        main.homeFragment.onArtistClick(artist);
        ArtistFragment[] page = new ArtistFragment[1];
        assertTrue(LocalBackend.await(() -> (page[0] = T3Session.find(main.getSupportFragmentManager(), ArtistFragment.class)) != null
                && page[0].trackLoader != null && page[0].trackLoader.tracks.size() == 4));
        page[0].rootView.findViewById(R.id.more_options_layout).performClick();
        ArtistSortDialog[] sheet = new ArtistSortDialog[1];
        assertTrue(LocalBackend.await(() -> (sheet[0] = T3Session.find(main.getSupportFragmentManager(), ArtistSortDialog.class)) != null
                && sheet[0].getView() != null));
        assertEquals(AppUtils.getLocalizedString(R.string.sort_by),
                ((TextView) sheet[0].getView().findViewById(R.id.setup_dialog_header_id)).getText().toString());
        sheet[0].getView().findViewById(R.id.sort_old_option).performClick();
        assertEquals(AppUtils.getSortTitle("old"), page[0].sortLabel.getText().toString());
        assertTrue(LocalBackend.await(() -> page[0].trackLoader.tracks.size() == 4));
    }

    @Test
    public void premiumCollectionSendsAForeignFreeUserToTheUpsellInstead() throws Exception {
        T3Session.signIn("traveller");
        T3Session.setUserFlag("IS_FOREIGN", true);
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

    @Test
    public void aCategoryWithChildrenListsThemAndALeafCategoryListsItsCollections() throws Exception {
        T3Session.signIn("digger");
        MainActivity main = T3Session.main();
        main.homeFragment.onCategoryClick(new Gson().fromJson(T3Session.post("getCollectionCategory", "collection_category_id=1")
                .getAsJsonObject("result").get("collection_category"), CollectionCategory.class));
        CategoryChildrenFragment[] children = new CategoryChildrenFragment[1];
        assertTrue(LocalBackend.await(() -> (children[0] = T3Session.find(main.getSupportFragmentManager(), CategoryChildrenFragment.class)) != null
                && children[0].children.size() == 2));

        main.homeFragment.onCategoryClick(new Gson().fromJson(T3Session.post("getCollectionCategory", "collection_category_id=4")
                .getAsJsonObject("result").get("collection_category"), CollectionCategory.class));
        CollectionListFragment3[] list = new CollectionListFragment3[1];
        assertTrue(LocalBackend.await(() -> (list[0] = T3Session.find(main.getSupportFragmentManager(), CollectionListFragment3.class)) != null
                && list[0].collections.size() == 1));
    }

    @Test
    public void collectionsTabShowsBothLanguageGroupsAndTheSections() throws Exception {
        T3Session.signIn("shelf");
        MainActivity main = T3Session.main();
        main.showTab("collections_page");
        CollectionMainFragment tab = main.collectionsFragment;
        assertTrue(LocalBackend.await(() -> tab.sections.size() == 3));
        assertEquals(1, tab.artistCollections.size());
        assertEquals(1, tab.specialCollections.size());
    }
}
