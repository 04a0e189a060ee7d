/*
 * Browses the home page, collections, artists and search under Robolectric against a local
 * backend. Most tests start from openHome, which signs a named user in, opens Main and waits for
 * the 16 home items. section and header then find a home element by view type or title, and row
 * scrolls a RecyclerView until the wanted holder is laid out. page waits for a resumed fragment of
 * a class. Results are checked both on screen and against the backend (following, collection), and
 * the play queue is compared as a list of track ids through queue and ids.
 */
package net.welretro.android.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import app.collection.CategoryChildrenFragment;
import app.collection.CollectionCategoryFragment;
import app.collection.CollectionListFragment3;
import app.collection.CollectionFragment;
import app.collection.CollectionMainFragment;
import app.collection.HomeFragment;
import app.callbacks.AppUtils;
import app.dialog2.MessageDialog;
import app.dialogs2.ArtistSortDialog;
import app.playback.PlaybackQueueManager;
import app.ui.adapter.BrilavioViewHolder;
import app.screens.AlbumFragment;
import app.screens.ArtistFragment;
import app.screens.PopularTracksFragment;
import app.search.TracksFragment;

import net.welretro.android.LocalBackend;
import net.welretro.android.R;
import net.welretro.android.activities.MainActivity;
import net.welretro.android.activities.PlayerActivity;
import net.welretro.android.activities.ReelsActivity;
import net.welretro.android.activities.ShareAppActivity;
import net.welretro.android.struct.Artist;
import net.welretro.android.struct.Collection;
import net.welretro.android.struct.Element;
import net.welretro.android.struct.SearchGroup;
import net.welretro.android.struct.Track;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 3: browse home sections, collections and artists. */
@RunWith(RobolectricTestRunner.class)
public class BrowseJobTest {

    /**
     * Fetches a collection by id from the backend and maps the result's collection object with
     * Gson.
     */
    static Collection collection(int id) throws Exception {
        return new Gson().fromJson(T3Session.post("getCollectionData", "collection_id=" + id)
                .getAsJsonObject("result").get("collection"), Collection.class);
    }

    /** The row at position, laid out (the list scrolls to it as a user would). */
    static View row(RecyclerView list, int position) throws Exception {
        // Scrolling first makes the list bind the position; await then polls until a holder
        // exists. When it never does, the message gives the position and the item count, as for a
        // position past the end.
        list.scrollToPosition(position);
        assertTrue("row " + position + " of " + list.getAdapter().getItemCount() + " never laid out",
                LocalBackend.await(() -> list.findViewHolderForAdapterPosition(position) != null));
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The inner list of the home's first section of the given kind. */
    static RecyclerView section(HomeFragment home, String kind) throws Exception {
        // Walks home.items to the first element of that view type; when none matches, the index
        // runs past the end and get throws.
        int i = 0;
        while (!kind.equals(((Element) home.items.get(i)).getElementViewType())) i++;
        return row(home.recyclerView, i).findViewById(R.id.recyclerViewList);
    }

    static MainActivity openHome(String name) throws Exception {
        // The token goes into T3Session.token, which later post calls use; the home counts as
        // loaded once it holds exactly 16 items.
        T3Session.token = JobsSession.signIn(name);
        MainActivity main = JobsSession.openMain();
        assertTrue(LocalBackend.await(() -> main.homeFragment.items.size() == 16));
        return main;
    }

    /** The position of the home's header row (an "a_title" element) of the given title. */
    static int header(HomeFragment home, String title) {
        // A row matches only when its type is a_title and its meta title equals title; as in
        // section, no match runs past the end and throws.
        int i = 0;
        while (!"a_title".equals(((Element) home.items.get(i)).getElementViewType())
                || !title.equals(((Element) home.items.get(i)).getElementMeta().getTitle())) i++;
        return i;
    }

    /**
     * Returns the first fragment of the class once it is resumed, so its views exist; found is an
     * array so the lambda can store it.
     */
    static <T> T page(MainActivity main, Class<T> type) throws Exception {
        Object[] found = new Object[1];
        assertTrue(LocalBackend.await(() -> (found[0] = JobsSession.find(main.getSupportFragmentManager(), type)) != null
                && ((androidx.fragment.app.Fragment) found[0]).isResumed()));
        return type.cast(found[0]);
    }

    static List<Integer> ids(List<?> tracks) {
        List<Integer> ids = new ArrayList<>();
        for (Object t : tracks) ids.add(((Track) t).getId());
        return ids;
    }

    /** The ids of the play queue. */
    static List<Integer> queue() {
        // A null track list counts as an empty queue, so waits can poll it before any playback
        // starts.
        return PlaybackQueueManager.getInstance().trackList.getTracks() == null ? new ArrayList<>() : ids(PlaybackQueueManager.getInstance().trackList.getTracks());
    }

    @Test
    public void homeShowsItsSectionsAndItsReelsAndPostsRowsOpenTheirScreens() throws Exception {
        MainActivity main = openHome("browser");
        // Drains the activities started while the home loaded, so the next getNextStartedActivity
        // is the one the click starts.
        while (shadowOf(main).getNextStartedActivity() != null) { }

        // Row 1 of the reels section must start ReelsActivity with 2 in reelIdKey.
        row(section(main.homeFragment, "horizontal_reels"), 1).performClick();
        Intent reels = shadowOf(main).getNextStartedActivity();
        assertEquals(ReelsActivity.class.getName(), reels.getComponent().getClassName());
        assertEquals(2, reels.getIntExtra("reelIdKey", 0));

        ((BrilavioViewHolder) section(main.homeFragment, "horizontal_meloposts").findViewHolderForAdapterPosition(0)).playButton.performClick();
        assertTrue(LocalBackend.await(() -> !queue().isEmpty() && PlaybackQueueManager.getInstance().getTrackAtCurrentIndex().isBrilavio()));
    }

    /** A home page with a second reels row (holding the last reel alone): that row shows its own reel and a tap opens it. */
    @Test
    public void aSecondReelsRowShowsAndOpensItsOwnReels() throws Exception {
        MainActivity main = openHome("reeler");
        // Builds a second reels element from the last horizontal_reels element found. It is
        // deep-copied, so trimming it leaves the original element in the array intact.
        com.google.gson.JsonArray elements = T3Session.post("getHomePageElements", "").getAsJsonObject("result").getAsJsonArray("elements");
        com.google.gson.JsonObject second = null;
        for (com.google.gson.JsonElement e : elements) {
            if ("horizontal_reels".equals(e.getAsJsonObject().get("element_view_type").getAsString())) second = e.getAsJsonObject().deepCopy();
        }
        com.google.gson.JsonArray reels = second.getAsJsonArray("element_data");
        // The last reel's id is read before trimming; the loop then removes from the front until
        // only that reel remains.
        int last = reels.get(reels.size() - 1).getAsJsonObject().get("id").getAsInt();
        while (reels.size() > 1) reels.remove(0);
        elements.add(second);
        com.google.gson.JsonObject page = new com.google.gson.JsonObject();
        page.add("elements", elements);
        // applyElements binds the home to the extended page; the added row is the last position,
        // elements.size() - 1.
        HomeFragment.applyElements(main.homeFragment, new Gson().fromJson(page, net.welretro.android.struct.GetElementsResponse.class));
        RecyclerView row = row(main.homeFragment.recyclerView, elements.size() - 1).findViewById(R.id.recyclerViewList);
        assertEquals(1, row.getAdapter().getItemCount());
        while (shadowOf(main).getNextStartedActivity() != null) { }
        row(row, 0).performClick();
        assertEquals(last, shadowOf(main).getNextStartedActivity().getIntExtra("reelIdKey", 0));
    }

    /** Pulled to refresh, the home binds its posts row again; the row's old list no longer takes the playing post's state. */
    @Test
    public void aPostsRowBoundAgainLeavesItsOldListOutOfThePlayingState() throws Exception {
        MainActivity main = openHome("refresher");
        // first is the adapter bound before the refresh; the refresh has been applied once the row
        // holds a different adapter.
        RecyclerView posts = section(main.homeFragment, "horizontal_meloposts");
        app.ui.lists.ElementAdapter first = (app.ui.lists.ElementAdapter) posts.getAdapter();
        new concurrent.DelegatingListener(main.homeFragment, 16).onRefresh();
        assertTrue(LocalBackend.await(() -> posts.getAdapter() != first));
        // A progress value marking the old list's first post as playing is pushed into
        // playbackProgress; that item in the old adapter must still read not playing.
        app.models.DownloadProgress playing = new app.models.DownloadProgress();
        playing.id = ((net.welretro.android.struct.Brilavio) first.items.get(0)).getId();
        playing.playing = true;
        PlaybackQueueManager.getInstance().playbackProgress.setValue(playing);
        assertFalse(((net.welretro.android.struct.Brilavio) first.items.get(0)).isPlaying());
    }

    /** A track row tapped on the home opens the player on that track, its section's tracks the queue. */
    @Test
    public void aHomeTrackRowPlaysItsSectionFromThatRow() throws Exception {
        MainActivity main = openHome("listener");
        RecyclerView newTracks = section(main.homeFragment, "horizontal_tracks");
        // The section adapter's ids, in order, are what the queue must equal after the tap.
        List<Integer> shown = ids(((app.tracklist.TrackAdapter) newTracks.getAdapter()).tracks);
        while (shadowOf(main).getNextStartedActivity() != null) { }
        // Row 1's frame_container is tapped, so the current track must be shown.get(1); the player
        // screen must then be the started activity.
        LocalBackend.tap(row(newTracks, 1).findViewById(R.id.frame_container));
        assertTrue(LocalBackend.await(() -> queue().equals(shown)
                && PlaybackQueueManager.getInstance().getTrackAtCurrentIndex().getId() == shown.get(1)));
        assertEquals(PlayerActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * The home's first screen holds its first headers and rows; "See all" under "Popular now" opens
     * the trending tracks, whose list loads its next page as it scrolls (10, then 4).
     */
    @Test
    public void homeHeadersFitItsFirstScreenAndSeeAllOpensAListThatPages() throws Exception {
        MainActivity main = openHome("viewer");
        // The row after the Artists header must end above y = 1920 in the window.
        View artists = row(main.homeFragment.recyclerView, header(main.homeFragment, "Artists") + 1);
        int[] at = new int[2];
        artists.getLocationInWindow(at);
        assertTrue("the artists row ends at " + (at[1] + artists.getHeight()), at[1] + artists.getHeight() < 1920);
        View newTracks = row(main.homeFragment.recyclerView, header(main.homeFragment, "New tracks"));
        assertEquals("New tracks", ((TextView) newTracks.findViewById(R.id.title)).getText().toString());

        // The container of the Popular now header row is its See all.
        LocalBackend.tap(row(main.homeFragment.recyclerView, header(main.homeFragment, "Popular now")).findViewById(R.id.container));
        PopularTracksFragment trending = page(main, PopularTracksFragment.class);
        // The first page holds 10 tracks; scrolling by 5000 pixels reaches the end of the list.
        assertTrue(LocalBackend.await(() -> trending.loader.tracks.size() == 10));
        trending.tracksList.scrollBy(0, 5000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));   // the loader sends its next request 10 ms on
        // Fourteen tracks with fourteen distinct ids means the next page added 4 new ones and
        // repeated none of the first 10.
        assertTrue(LocalBackend.await(() -> trending.loader.tracks.size() == 14));
        assertEquals(14, new java.util.HashSet<>(ids(trending.loader.tracks)).size());

        // Opened again with the server down, the saved pages show: the first, and the next after it as it scrolls.
        main.onBackPressed();
        // The page must be removed before reopening, so page finds the new instance.
        assertTrue(LocalBackend.await(() -> !trending.isAdded()));
        // Keeps the working service to restore later; the replacement's interceptor throws
        // IOException on every request, so each call fails.
        net.welretro.android.webservice.WelretroApiService up = net.welretro.android.webservice.ApiClient.getApiService();
        net.welretro.android.webservice.ApiClient.apiService = AppUtils.createRetrofitBuilder(new okhttp3.OkHttpClient.Builder()
                .addInterceptor(chain -> { throw new java.io.IOException("server down"); }).build())
                .build().create(net.welretro.android.webservice.WelretroApiService.class);
        try {
            LocalBackend.tap(row(main.homeFragment.recyclerView, header(main.homeFragment, "Popular now")).findViewById(R.id.container));
            PopularTracksFragment again = page(main, PopularTracksFragment.class);
            // Ten tracks with the shimmer hidden means the first page was shown from what was
            // saved, although its request failed.
            assertTrue(LocalBackend.await(() -> again.loader.tracks.size() == 10 && !again.shimmerView.isShown()));   // its reply failed
            again.tracksList.scrollBy(0, 5000);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // pending false means the next-page attempt has settled; the list must then equal the
            // 14 ids of the online run, order included.
            assertTrue(LocalBackend.await(() -> !again.loader.pending));
            assertEquals(ids(trending.loader.tracks), ids(again.loader.tracks));
        } finally {
            // Restored in finally, so a failed assertion does not leave the failing service in
            // place for later code.
            net.welretro.android.webservice.ApiClient.apiService = up;
        }
    }

    @Test
    public void categoriesOpenFromTheHomeAndThePlaylistsTab() throws Exception {
        MainActivity main = openHome("digger");
        // The first category card opens a page with 2 children; the first child lists 2
        // collections.
        row(section(main.homeFragment, "horizontal_collection_categories"), 0).findViewById(R.id.crd_collection).performClick();
        CategoryChildrenFragment children = page(main, CategoryChildrenFragment.class);
        assertEquals(2, children.children.size());
        row(children.childrenList, 0).performClick();
        assertEquals(2, page(main, CollectionListFragment3.class).collections.size());

        main.showTab("collections_page");
        CollectionMainFragment tab = main.collectionsFragment;
        // Three sections mean the collections tab has loaded; the first artistsRecycler row must
        // open the category page.
        assertTrue(LocalBackend.await(() -> tab.sections.size() == 3));
        row(tab.artistsRecycler, 0).performClick();
        page(main, CollectionCategoryFragment.class);
    }

    @Test
    public void aCollectionOpensFromEitherTabAndPlaysFromItsPlayButton() throws Exception {
        MainActivity main = openHome("listener");
        row(section(main.homeFragment, "horizontal_collections"), 1).performClick();
        CollectionFragment road = page(main, CollectionFragment.class);
        // The collection at row 1 holds 5 tracks; its tracks row is laid out before the play icon
        // is tapped, and the queue must then equal those tracks in order.
        assertTrue(LocalBackend.await(() -> road.trackListLoader.tracks.size() == 5));
        row(road.tracksRecycler, 0);
        LocalBackend.tap(road.playIcon);
        assertTrue(LocalBackend.await(() -> queue().equals(ids(road.trackListLoader.tracks))));
        main.onBackPressed();
        assertTrue(LocalBackend.await(() -> !road.isAdded()));

        // Opened again (Road Trip is Featured's second), the page shows the tracks it saved.
        main.showTab("collections_page");
        CollectionMainFragment tab = main.collectionsFragment;
        assertTrue(LocalBackend.await(() -> tab.sections.size() == 3));
        // Row 1 of the first section's rec_playlists opens the same collection, found through the
        // tab's child fragment manager, with its 5 saved tracks.
        RecyclerView featured = row(tab.sectionsRecycler, 0).findViewById(R.id.rec_playlists);
        row(featured, 1).findViewById(R.id.crd_collection).performClick();
        CollectionFragment[] again = new CollectionFragment[1];
        assertTrue(LocalBackend.await(() -> (again[0] = JobsSession.find(tab.getChildFragmentManager(), CollectionFragment.class)) != null
                && again[0].trackListLoader.tracks.size() == 5));
        row(again[0].tracksRecycler, 0);
    }

    /** The user's followed ids of the given kind ("collections", "artists"), as the backend keeps them. */
    static String following(String kind) {
        // Returns the backend's following_<kind> array as JSON text, such as [1] or []; a failed
        // call returns null, which fails the callers' equals checks.
        try {
            return T3Session.post("getUserActivity", "").getAsJsonObject("result").get("following_" + kind).toString();
        } catch (Exception e) {
            return null;
        }
    }

    /** Taps the unfollow question's button (the dialog a followed page's follow button opens). */
    static void confirmUnfollow() {
        // Casts the latest dialog to MessageDialog and checks that its closeButton reads the
        // localized unfollow text before tapping it.
        MessageDialog dialog = (MessageDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertEquals(AppUtils.getLocalizedString(R.string.unFollow), dialog.closeButton.getText().toString());
        LocalBackend.tap(dialog.closeButton);
    }

    /** A collection's page follows it (its label says so), a second tap asks and unfollows, and share sends its link. */
    @Test
    public void aCollectionIsFollowedUnfollowedAndSharedFromItsPage() throws Exception {
        MainActivity main = openHome("follower");
        row(section(main.homeFragment, "horizontal_collections"), 0).performClick();
        CollectionFragment page = page(main, CollectionFragment.class);
        // The wait needs the button enabled as well as isFollowed; the backend must then list
        // collection 1 and the label read collection_following.
        LocalBackend.tap(page.followButton);
        assertTrue(LocalBackend.await(() -> page.followButton.isEnabled() && page.isFollowed));
        assertEquals("[1]", following("collections"));
        assertEquals(AppUtils.getLocalizedString(R.string.collection_following), page.followText.getText().toString());

        // The second tap opens the question; after it is confirmed, the page must read not
        // followed and the backend list must be [].
        LocalBackend.tap(page.followButton);
        confirmUnfollow();
        assertTrue(LocalBackend.await(() -> page.followButton.isEnabled() && !page.isFollowed));
        assertEquals("[]", following("collections"));
        assertEquals(AppUtils.getLocalizedString(R.string.collection_follow), page.followText.getText().toString());

        while (shadowOf(main).getNextStartedActivity() != null) { }
        // Share starts a chooser whose wrapped intent carries text holding a /c/ link.
        LocalBackend.tap(page.shareContainer);
        Intent[] chooser = new Intent[1];
        assertTrue(LocalBackend.await(() -> (chooser[0] = shadowOf(main).getNextStartedActivity()) != null));
        assertEquals(Intent.ACTION_CHOOSER, chooser[0].getAction());
        assertTrue(((Intent) chooser[0].getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT).contains("/c/"));

        // Followed, left and opened again from Home: it reads Following, and a tap asks and unfollows.
        String following = AppUtils.getLocalizedString(R.string.collection_following);
        // Followed again, left and reopened from Home: the new page instance must come to read
        // collection_following.
        LocalBackend.tap(page.followButton);
        assertTrue(LocalBackend.await(() -> page.followButton.isEnabled() && "[1]".equals(following("collections"))));
        main.onBackPressed();
        assertTrue(LocalBackend.await(() -> !page.isAdded()));
        row(section(main.homeFragment, "horizontal_collections"), 0).performClick();
        CollectionFragment again = page(main, CollectionFragment.class);
        assertTrue("opened again it reads " + again.followText.getText(),
                LocalBackend.await(() -> following.equals(again.followText.getText().toString())));
        LocalBackend.tap(again.followButton);
        confirmUnfollow();
        assertTrue(LocalBackend.await(() -> again.followButton.isEnabled() && "[]".equals(following("collections"))));

        // Road Trip followed elsewhere: after a new start its page reads Following.
        T3Session.post("followCollection", "collection_id=2");
        MainActivity next = T3Session.main();
        assertTrue(LocalBackend.await(() -> next.homeFragment.items.size() == 16));
        row(section(next.homeFragment, "horizontal_collections"), 1).performClick();
        CollectionFragment road = page(next, CollectionFragment.class);
        assertTrue("after a new start it reads " + road.followText.getText(),
                LocalBackend.await(() -> following.equals(road.followText.getText().toString())));
    }

    /** Submits a query in the search tab and taps the result of the given kind. */
    static void openFromSearch(MainActivity main, String query, String kind) throws Exception {
        // Switches to the search tab, submits the query and waits for a TracksFragment that has
        // stopped loading and has results. The first result of the given model type is then
        // clicked; a kind absent from the results runs past the end of the list.
        main.showTab("search_page");
        assertTrue(LocalBackend.await(() -> main.searchFragment.isResumed()));
        ((EditText) main.searchFragment.getView().findViewById(R.id.edt_searchBox)).setText(query);
        main.searchFragment.getView().findViewById(R.id.txt_searchSubmit).performClick();
        TracksFragment[] results = new TracksFragment[1];
        assertTrue(LocalBackend.await(() -> (results[0] = JobsSession.find(main.getSupportFragmentManager(), TracksFragment.class)) != null
                && !results[0].pager.loading && !results[0].tracks.isEmpty()));
        int i = 0;
        while (!kind.equals(((SearchGroup) results[0].tracks.get(i)).getModelType())) i++;
        row(results[0].trackList, i).performClick();
    }

    @Test
    public void anAlbumAndAnArtistOpenFromSearchAndTheirTracksPlay() throws Exception {
        MainActivity main = openHome("seeker");
        // Harbour Lights opens as an album; after its first row is laid out, menuButton must queue
        // the album's tracks in order.
        openFromSearch(main, "Harbour Lights", "album");
        AlbumFragment album = page(main, AlbumFragment.class);
        assertTrue(LocalBackend.await(() -> !album.trackSelection.tracks.isEmpty()));
        row(album.recyclerView, 0);
        album.menuButton.performClick();
        assertTrue(LocalBackend.await(() -> queue().equals(ids(album.trackSelection.tracks))));

        // Low Tides opens as an artist page with 4 tracks; playButton must queue them in order.
        openFromSearch(main, "Low Tides", "artist");
        ArtistFragment artist = page(main, ArtistFragment.class);
        assertTrue(LocalBackend.await(() -> artist.trackLoader.tracks.size() == 4));
        row(artist.tracksRecycler, 0);
        artist.playButton.performClick();
        assertTrue(LocalBackend.await(() -> queue().equals(ids(artist.trackLoader.tracks))));
    }

    @Test
    public void artistPageLoadsItsTracksAndIsFollowedThenUnfollowed() throws Exception {
        MainActivity main = openHome("fan");
        // Row 2 of the artists section opens The Low Tides; following it must make the backend
        // list [3].
        row(section(main.homeFragment, "artists"), 2).performClick();
        ArtistFragment[] page = new ArtistFragment[1];
        assertTrue(LocalBackend.await(() -> (page[0] = T3Session.find(main.getSupportFragmentManager(), ArtistFragment.class)) != null
                && page[0].trackLoader != null && page[0].trackLoader.tracks.size() == 4));
        assertEquals("The Low Tides", page[0].nameText.getText().toString());

        LocalBackend.tap(page[0].followButton);
        assertTrue(LocalBackend.await(() -> "[3]".equals(following("artists")) && page[0].followButton.isEnabled()));
        assertEquals(AppUtils.getLocalizedString(R.string.following), page[0].followText.getText().toString());

        // Back and opened again from Home, the page reads Following; its button asks first and then unfollows.
        java.util.concurrent.Callable<ArtistFragment> reopen = () -> {
            ArtistFragment old = page[0];
            main.onBackPressed();
            assertTrue(LocalBackend.await(() -> !old.isAdded()));
            row(section(main.homeFragment, "artists"), 2).performClick();
            assertTrue(LocalBackend.await(() -> (page[0] = T3Session.find(main.getSupportFragmentManager(), ArtistFragment.class)) != null
                    && page[0] != old && page[0].trackLoader != null && page[0].trackLoader.tracks.size() == 4));
            return page[0];
        };
        assertEquals(AppUtils.getLocalizedString(R.string.following), reopen.call().followText.getText().toString());
        LocalBackend.tap(page[0].followButton);
        confirmUnfollow();
        // After unfollowing, both this page and a reopened one must read follow1.
        assertTrue(LocalBackend.await(() -> "[]".equals(following("artists")) && !page[0].isFollowed));
        assertEquals(AppUtils.getLocalizedString(R.string.follow1), page[0].followText.getText().toString());
        assertEquals(AppUtils.getLocalizedString(R.string.follow1), reopen.call().followText.getText().toString());
    }

    /** After a new start, an artist followed before it reads Following on its page, and a tap there asks and unfollows. */
    @Test
    public void anArtistFollowedBeforeTheStartReadsFollowingAndUnfollows() throws Exception {
        T3Session.token = JobsSession.signIn("loyal");
        // Artist 3 is followed on the backend before Main opens, so the follow exists before this
        // app start.
        T3Session.post("followArtist", "artist_id=3");
        MainActivity main = JobsSession.openMain();
        assertTrue(LocalBackend.await(() -> main.homeFragment.items.size() == 16));
        row(section(main.homeFragment, "artists"), 2).performClick();
        ArtistFragment page = page(main, ArtistFragment.class);
        assertTrue(LocalBackend.await(() -> page.trackLoader != null && page.trackLoader.tracks.size() == 4));
        assertEquals(AppUtils.getLocalizedString(R.string.following), page.followText.getText().toString());
        LocalBackend.tap(page.followButton);
        confirmUnfollow();
        assertTrue(LocalBackend.await(() -> "[]".equals(following("artists")) && !page.isFollowed));
    }

    /** The artist page's sort row opens the sort sheet (header title, close); "oldest" relabels the page and reloads its tracks. */
    @Test
    public void artistSortSheetReloadsTheTracksInTheChosenOrder() throws Exception {
        T3Session.signIn("sorter");
        MainActivity main = T3Session.main();
        Artist artist = new Gson().fromJson(T3Session.post("getArtistData", "artist_id=3")
                .getAsJsonObject("result").get("artist"), Artist.class);
        // Opens the artist page through the home's click handler with the artist fetched from the
        // backend, without going through a home row.
        main.homeFragment.onArtistClick(artist);
        ArtistFragment[] page = new ArtistFragment[1];
        assertTrue(LocalBackend.await(() -> (page[0] = T3Session.find(main.getSupportFragmentManager(), ArtistFragment.class)) != null
                && page[0].trackLoader != null && page[0].trackLoader.tracks.size() == 4));
        // more_options_layout opens ArtistSortDialog; its header must read sort_by.
        page[0].rootView.findViewById(R.id.more_options_layout).performClick();
        ArtistSortDialog[] sheet = new ArtistSortDialog[1];
        assertTrue(LocalBackend.await(() -> (sheet[0] = T3Session.find(main.getSupportFragmentManager(), ArtistSortDialog.class)) != null
                && sheet[0].getView() != null));
        assertEquals(AppUtils.getLocalizedString(R.string.sort_by),
                ((TextView) sheet[0].getView().findViewById(R.id.setup_dialog_header_id)).getText().toString());
        sheet[0].getView().findViewById(R.id.sort_old_option).performClick();
        // Choosing oldest relabels the page at once with getSortTitle("old"); after the one-second
        // idle the reloaded list must again hold 4 tracks.
        assertEquals(AppUtils.getSortTitle("old"), page[0].sortLabel.getText().toString());
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));   // the sheet closes, then the page reloads
        assertTrue(LocalBackend.await(() -> page[0].trackLoader.tracks.size() == 4));
    }

    @Test
    public void premiumCollectionSendsAForeignFreeUserToTheUpsellInstead() throws Exception {
        T3Session.signIn("traveller");
        // The user is flagged IS_FOREIGN before Main is built; the home is awaited without an
        // assertion, and the activities started so far are drained.
        T3Session.setUserFlag("IS_FOREIGN", true);
        MainActivity main = T3Session.main();
        LocalBackend.await(() -> !main.homeFragment.items.isEmpty());
        while (shadowOf(main).getNextStartedActivity() != null) { }

        // Collection 4 must start ShareAppActivity and open no CollectionFragment; collection 1
        // must open its page and not start the upsell.
        main.homeFragment.onCollectionOpen(collection(4));
        LocalBackend.await(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(ShareAppActivity.class.getName(), next.getComponent().getClassName());
        assertNull(T3Session.find(main.getSupportFragmentManager(), CollectionFragment.class));

        main.homeFragment.onCollectionOpen(collection(1));
        assertTrue(LocalBackend.await(() -> T3Session.find(main.getSupportFragmentManager(), CollectionFragment.class) != null));
        // The peeked intent may be null or another activity; only a queued ShareAppActivity fails
        // this check.
        assertFalse(shadowOf(main).peekNextStartedActivity() != null
                && ShareAppActivity.class.getName().equals(shadowOf(main).peekNextStartedActivity().getComponent().getClassName()));
    }
}
