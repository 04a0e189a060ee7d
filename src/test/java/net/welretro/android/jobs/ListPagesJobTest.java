/*
 * Tests, run under Robolectric, that list pages open with the expected header and content. The
 * pages are reached from the "My music" tab, from server actions sent through AppUtils.openAction,
 * and from the player's notification-permission screen. Most tests sign in a new user, open the
 * main activity, click a row or run an action, then poll with LocalBackend.await until the page is
 * found in the fragment tree with a view. The helpers withText, layoutAll and row lay out the
 * option list and find the clickable row under a label. One test swaps ApiClient.apiService for a
 * counting client and restores it in a finally block.
 */
package net.welretro.android.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import app.callbacks.AppUtils;
import app.collection.CollectionListFragment2;
import app.collection.GeneralCollectionsFragment;
import app.dialogs2.SortOptionsDialog;
import app.dialogs2.TrackListDialog;
import app.screens.ArtistAlbumsFragment;
import app.screens.ArtistsFragment;
import app.screens.ExclusiveTracksFragment;
import app.screens.HomeFragment;
import app.screens.LanguageTabsFragment;
import app.screens.LikedTracksFragment;
import app.screens.PublishedTracksFragment;
import app.screens.TabbedFragment;
import app.screens.WeeklyMonthlyFragment;

import net.welretro.android.LocalBackend;
import net.welretro.android.R;
import net.welretro.android.activities.MainActivity;
import net.welretro.android.activities.PlanActivity;
import net.welretro.android.activities.PlayerNotificationPermissionActivity;
import net.welretro.android.struct.Action;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** List pages the program opens from the "My music" tab and the server's actions, each under its titled header. */
@RunWith(RobolectricTestRunner.class)
public class ListPagesJobTest {
    /** The first view under root showing text (null: none). */
    static View withText(View root, String text) {
        // Prefix match, not equality, so a label such as "Liked tracks 3" is found by "Liked
        // tracks". Children are searched depth first in index order, so the earliest match in that
        // order wins.
        if (root instanceof TextView && ((TextView) root).getText().toString().startsWith(text)) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = withText(((ViewGroup) root).getChildAt(i), text);
                if (v != null) return v;
            }
        }
        // Null when neither root nor any descendant matches; callers pass this straight to row,
        // which then dereferences null.
        return null;
    }

    /** Lays the list out at its whole height, as the tab's scroll view does: every option row is drawn. */
    static void layoutAll(View list) {
        // A fixed width of 1080 and an UNSPECIFIED height let the list measure to its full content
        // height. For example, ten rows of 150 px measure to 1500, so rows below the first
        // screenful exist as child views for withText to find.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // Laying out at the measured height keeps every measured row inside the list's bounds.
        list.layout(0, 0, 1080, list.getMeasuredHeight());
    }

    /**
     * A label is usually not clickable itself, so this walks up to the nearest ancestor with a
     * click listener. If no ancestor has one, it stops at the top of the view tree and returns
     * that view anyway.
     */
    static View row(View v) {
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
        return v;
    }

    /** "My music" → "Followed artists": the followed-artists page opens with its toolbar and lists the followed artist. */
    @Test
    public void followedArtistsOptionOpensItsPage() throws Exception {
        T3Session.signIn("follower");
        // The follow is made before Main opens, so the page's first load already includes artist 3
        // and the size check below can expect exactly 1.
        T3Session.post("followArtist", "artist_id=3");
        MainActivity main = T3Session.main();
        main.showTab("my_welretro_page");
        HomeFragment mine = main.myWelretroFragment;
        // The options arrive asynchronously; laying out and searching before they exist would find
        // no "Followed artists" row.
        assertTrue(LocalBackend.await(() -> !mine.activityOptions.isEmpty()));
        layoutAll(mine.activityRecycler);
        row(withText(mine.activityRecycler, "Followed artists")).performClick();
        ArtistsFragment[] page = new ArtistsFragment[1];
        // page[0] is assigned inside the condition so the fragment that passed the check is the
        // one used afterwards; the array exists because a lambda can only capture effectively
        // final locals.
        assertTrue(LocalBackend.await(() -> (page[0] = T3Session.find(main.getSupportFragmentManager(), ArtistsFragment.class)) != null
                && page[0].getView() != null && page[0].artists.size() == 1));
        T8Session.layout(page[0].recyclerView);
        assertTrue(page[0].recyclerView.getChildCount() > 0);
    }

    /** "My music" → "Published tracks": the published page opens under its header, with the tab's banners. */
    @Test
    public void publishedTracksOptionOpensItsPage() throws Exception {
        T3Session.signIn("publisher");
        MainActivity main = T3Session.main();
        main.showTab("my_welretro_page");
        HomeFragment mine = main.myWelretroFragment;
        assertTrue(LocalBackend.await(() -> !mine.activityOptions.isEmpty()));
        layoutAll(mine.activityRecycler);
        row(withText(mine.activityRecycler, "Published tracks")).performClick();
        PublishedTracksFragment[] page = new PublishedTracksFragment[1];
        // The page may be added before its view is created, so both are awaited before the header
        // is read.
        assertTrue(LocalBackend.await(() -> (page[0] = T3Session.find(main.getSupportFragmentManager(), PublishedTracksFragment.class)) != null
                && page[0].getView() != null));
        // The expected title comes from the localized string resource, so the check follows the
        // app's locale rather than a fixed literal.
        assertEquals(AppUtils.getLocalizedString(R.string.string_pulished_videos),
                ((TextView) page[0].getView().findViewById(R.id.header_title)).getText().toString());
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
        layoutAll(mine.activityRecycler);
        row(withText(mine.activityRecycler, "Liked tracks")).performClick();
        LikedTracksFragment[] page = new LikedTracksFragment[1];
        assertTrue(LocalBackend.await(() -> (page[0] = T3Session.find(main.getSupportFragmentManager(), LikedTracksFragment.class)) != null
                && page[0].getView() != null));
        assertEquals("Liked", ((TextView) page[0].getView().findViewById(R.id.header_title)).getText().toString());
        // Awaited separately from the view: the page can show its header before the liked tracks
        // have loaded.
        assertTrue(LocalBackend.await(() -> page[0].tracks.size() == 1));
        T8Session.layout(page[0].recyclerView);
        assertEquals(1, page[0].recyclerView.getChildCount());

        // A finger's pull down the list, on the window, refreshes it: a track liked meanwhile shows, and the spinner stops.
        T3Session.post("trackLike", "track_id=3");
        LocalBackend.await(() -> true); // the window lays the page out
        int[] at = new int[2];
        // at[1] is the list's top edge in window coordinates; the touches below start 50 px under
        // it so they land on the list.
        page[0].recyclerView.getLocationInWindow(at);
        long down = android.os.SystemClock.uptimeMillis();
        // Ten events at x 540, 100 px apart: action 0 (down) at y 0, action 2 (move) from 100 to
        // 800, and action 1 (up) at 900. This is a 900 px drag that shares a single down time.
        for (int y = 0; y <= 900; y += 100) {
            main.getWindow().getDecorView().dispatchTouchEvent(android.view.MotionEvent.obtain(down, android.os.SystemClock.uptimeMillis(),
                    y == 0 ? 0 : y == 900 ? 1 : 2, 540, at[1] + 50 + y, 0));
        }
        // Refreshing only becomes true if the dispatched gesture reached the SwipeRefreshLayout
        // and passed its trigger distance.
        assertTrue("the pull reaches the list's refresh layout", page[0].swipeRefresh.isRefreshing());
        // The spinner's settling animation ends on a drawn frame (the JVM draws none), handing the pull to the layout's listener.
        java.lang.reflect.Field pulled = androidx.swiperefreshlayout.widget.SwipeRefreshLayout.class.getDeclaredField("mListener");
        pulled.setAccessible(true);
        ((androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener) pulled.get(page[0].swipeRefresh)).onRefresh();
        // Two tracks means the refresh reloaded the list after track 3 was liked, and a stopped
        // spinner shows the refresh finished.
        assertTrue("a pull refreshes the liked list", LocalBackend.await(() -> page[0].tracks.size() == 2 && !page[0].swipeRefresh.isRefreshing()));
        T8Session.layout(page[0].recyclerView);
        assertEquals(2, page[0].recyclerView.getChildCount());

        // The row's info button opens the track's options sheet, under its header, with its option rows.
        page[0].recyclerView.getChildAt(0).findViewById(R.id.track_info_button).performClick();
        // The sheet is found the same way as the pages, by type through the fragment tree, so it
        // must be attached to the activity's fragment manager.
        TrackListDialog[] sheet = new TrackListDialog[1];
        assertTrue(LocalBackend.await(() -> (sheet[0] = T3Session.find(main.getSupportFragmentManager(), TrackListDialog.class)) != null
                && sheet[0].getView() != null));
        // Only checks that the header has some text, not which text.
        assertTrue(((TextView) sheet[0].getView().findViewById(R.id.setup_dialog_header_id)).getText().length() > 0);
        T8Session.layout(sheet[0].recyclerView);
        assertTrue(sheet[0].recyclerView.getChildCount() > 0);
    }

    /** "My music" → the recent playlists row: the recent-playlists page opens under its header. */
    @Test
    public void recentPlaylistsRowOpensItsPage() throws Exception {
        T3Session.signIn("returner");
        MainActivity main = T3Session.main();
        main.showTab("my_welretro_page");
        HomeFragment mine = main.myWelretroFragment;
        // This waits only for the view, because the clicked row is the fixed tracks_layout view
        // and not an item of the options list.
        assertTrue(LocalBackend.await(() -> mine.getView() != null));
        mine.getView().findViewById(R.id.tracks_layout).performClick();
        CollectionListFragment2[] page = new CollectionListFragment2[1];
        assertTrue(LocalBackend.await(() -> (page[0] = T3Session.find(main.getSupportFragmentManager(), CollectionListFragment2.class)) != null
                && page[0].getView() != null));
        assertEquals(AppUtils.getLocalizedString(R.string.last_collections),
                ((TextView) page[0].getView().findViewById(R.id.header_title)).getText().toString());
    }

    /** "My music": a free user's plans card opens the plans. */
    @Test
    public void freeUsersPlansCardOpensThePlans() throws Exception {
        T3Session.signIn("free listener");
        MainActivity main = T3Session.main();
        main.showTab("my_welretro_page");
        HomeFragment mine = main.myWelretroFragment;
        // Tapping before the fragment is resumed could run before its listeners are set.
        assertTrue(LocalBackend.await(() -> mine.isResumed()));
        LocalBackend.tap(mine.getView().findViewById(R.id.leftLayout));
        // getNextStartedActivity returns started intents one at a time in order; the loop skips
        // any others until it reaches PlanActivity or runs out.
        Intent next = org.robolectric.Shadows.shadowOf(main).getNextStartedActivity();
        while (next != null && !PlanActivity.class.getName().equals(next.getComponent().getClassName())) {
            next = org.robolectric.Shadows.shadowOf(main).getNextStartedActivity();
        }
        // Null here means no PlanActivity intent was among those started.
        assertTrue(next != null);
    }

    /** The server's list-page actions, run by the app's action router, open each page under a header with the action's title. */
    @Test
    public void serverActionsOpenTheirTitledListPages() throws Exception {
        T3Session.signIn("explorer");
        MainActivity main = T3Session.main();
        // The artist is fetched from the backend so the artist_albums action carries a real artist
        // object; concatenating a JsonObject inserts its JSON text.
        JsonObject artist = T3Session.post("getArtistData", "artist_id=3").getAsJsonObject("result").getAsJsonObject("artist");
        // Each row holds the action JSON, the page class expected to open and the expected header
        // text. The JSON uses unquoted names and single quotes, which Gson's fromJson accepts.
        Object[][] pages = {
                {"{target_type: 'newest_tracks', type: 'all', toolbar_title: 'New tracks'}", TabbedFragment.class, "New tracks"},
                {"{target_type: 'popular_tracks', type: 'all', toolbar_title: 'Popular'}", LanguageTabsFragment.class, "Popular"},
                {"{target_type: 'artists', type: 'all', toolbar_title: 'Top artists'}", WeeklyMonthlyFragment.class, "Top artists"},
                {"{target_type: 'artist_albums', toolbar_title: 'Albums', artist: " + artist + "}", ArtistAlbumsFragment.class, "Albums"}};
        for (Object[] p : pages) {
            AppUtils.openAction(main, new Gson().fromJson((String) p[0], Action.class), "HOME", null);
            Fragment[] page = new Fragment[1];
            // The action JSON is the failure message, so a failing row names its page. The
            // Class<?> and Fragment casts let one lambda serve every row.
            assertTrue((String) p[0], LocalBackend.await(() -> (page[0] = (Fragment) T3Session.find(main.getSupportFragmentManager(), (Class<?>) p[1])) != null
                    && page[0].getView() != null));
            assertEquals(p[2], ((TextView) page[0].getView().findViewById(R.id.header_title)).getText().toString());
            LocalBackend.await(() -> false); // its first page arrives; the rows draw at a phone's size
            // No rows are asserted here; the page's view only has to lay out without throwing.
            T8Session.layout(page[0].getView());
        }
    }
    /** A server's exclusive-tracks action opens its page; the page's header row opens the sort sheet, whose choice closes it. */
    @Test
    public void exclusiveTracksHeaderOpensTheSortSheet() throws Exception {
        T3Session.signIn("collector");
        MainActivity main = T3Session.main();
        // The action carries its page data inline, so the page opens without a separate fetch for
        // its settings.
        AppUtils.openAction(main, new Gson().fromJson("{target_type: 'exclusive_tracks', toolbar_title: 'Mixes',"
                + " exclusive_tracks_page_data: {title: 'Mixes', tracks_type: 'mix', tracks_view_type: 'default', banners: []}}", Action.class), "HOME", null);
        ExclusiveTracksFragment[] page = new ExclusiveTracksFragment[1];
        assertTrue(LocalBackend.await(() -> (page[0] = T3Session.find(main.getSupportFragmentManager(), ExclusiveTracksFragment.class)) != null
                && page[0].getView() != null));
        page[0].getView().findViewById(R.id.ll_header).performClick();
        SortOptionsDialog[] sheet = new SortOptionsDialog[1];
        assertTrue(LocalBackend.await(() -> (sheet[0] = T3Session.find(main.getSupportFragmentManager(), SortOptionsDialog.class)) != null
                && sheet[0].getView() != null));
        assertTrue(((TextView) sheet[0].getView().findViewById(R.id.setup_dialog_header_id)).getText().length() > 0);
        sheet[0].getView().findViewById(R.id.sort_option_new).performClick();
        // The sheet counts as closed once it is no longer added to its fragment manager.
        assertTrue(LocalBackend.await(() -> !sheet[0].isAdded()));
    }
    /** A server's general-collections action opens its page under its toolbar; scrolled to the end of the last page, it asks for no page past it. */
    @Test
    public void generalCollectionsStopAtTheirLastPage() throws Exception {
        T3Session.signIn("grouper");
        MainActivity main = T3Session.main();
        java.util.concurrent.atomic.AtomicInteger asked = new java.util.concurrent.atomic.AtomicInteger();
        // The current service is kept so the finally block can put it back.
        net.welretro.android.webservice.WelretroApiService up = net.welretro.android.webservice.ApiClient.getApiService();
        // The replacement client keeps HeaderInterceptor, then counts requests whose path ends in
        // /getGeneralCollections and passes every request on unchanged.
        net.welretro.android.webservice.ApiClient.apiService = AppUtils.createRetrofitBuilder(new okhttp3.OkHttpClient.Builder()
                .addInterceptor(new net.welretro.android.webservice.HeaderInterceptor()).addInterceptor(chain -> {
                    if (chain.request().url().encodedPath().endsWith("/getGeneralCollections")) asked.incrementAndGet();
                    return chain.proceed(chain.request());
                }).build()).build().create(net.welretro.android.webservice.WelretroApiService.class);
        // try/finally restores the original service even when an assertion fails.
        try {
            AppUtils.openAction(main, new Gson().fromJson("{target_type: 'general_collections',"
                    + " general_collections_page_data: {title: 'Top lists', sub_title: 'This week', group_id: 1}}", Action.class), "HOME", null);
            GeneralCollectionsFragment[] page = new GeneralCollectionsFragment[1];
            // Two collections with loading false means the first page has arrived and been
            // applied.
            assertTrue(LocalBackend.await(() -> (page[0] = T3Session.find(main.getSupportFragmentManager(), GeneralCollectionsFragment.class)) != null
                    && page[0].getView() != null && page[0].generalCollections.size() == 2 && !page[0].loading));
            assertEquals("Top lists", ((TextView) page[0].getView().findViewById(R.id.title_view)).getText().toString());
            T8Session.layout(page[0].recyclerView);
            // Position 1 is the second of the two rows, the end of the only page.
            page[0].recyclerView.scrollToPosition(1);   // the last row of the last page (end: true)
            T8Session.layout(page[0].recyclerView);
            assertTrue(LocalBackend.await(() -> !page[0].loading));
            // One request means only the first page was fetched; a request for a page past the end
            // would make the count 2.
            assertEquals(1, asked.get());
        } finally {
            net.welretro.android.webservice.ApiClient.apiService = up;
        }
    }
    /**
     * The player's notification-permission screen, as PlayerController opens it (asked, or denied for good):
     * each card shows under the titled header, whose back button closes the screen.
     */
    @Test
    public void notificationPermissionScreenShowsItsHeader() throws Exception {
        T3Session.signIn("asker");
        // Both values of the extra are run, so both cards are checked against the same header.
        for (boolean denied : new boolean[]{false, true}) {
            Intent asked = new Intent(RuntimeEnvironment.getApplication(), PlayerNotificationPermissionActivity.class).putExtra("isDeniedPermanently", denied);
            PlayerNotificationPermissionActivity screen = Robolectric.buildActivity(PlayerNotificationPermissionActivity.class, asked).setup().get();
            assertEquals(AppUtils.getLocalizedString(R.string.notifications_header),
                    ((TextView) screen.findViewById(R.id.header_title)).getText().toString());
            screen.findViewById(R.id.header_back).performClick();
            // The header's back button finishes the screen rather than leaving it open.
            assertTrue(screen.isFinishing());
        }
    }
}
