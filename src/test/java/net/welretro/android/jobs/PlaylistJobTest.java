/*
 * Robolectric end-to-end tests that drive MainActivity against LocalBackend and cover a user's
 * playlists: creating, renaming, changing privacy, sharing, adding and sorting tracks, deleting,
 * following another user's playlist, and failure cases. Each test starts from the state @Before
 * sets up, a fresh signed-in user and an open main activity, then taps through tabs, rows, sheets
 * and dialogs the way a user would. After each step it checks two things: the UI state, and the
 * server state read through direct JobsSession posts made with the stored token. The helpers
 * locate fragments in the support fragment manager, poll conditions until they hold, and return
 * row views once their list has bound them. Helpers such as myPlaylist assume the user owns
 * exactly one playlist.
 */
package net.welretro.android.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.function.Supplier;

import net.welretro.android.LocalBackend;
import net.welretro.android.R;
import net.welretro.android.activities.MainActivity;
import net.welretro.android.struct.SearchGroup;
import net.welretro.android.struct.Track;
import net.welretro.android.struct.TrackOption;
import net.welretro.android.struct.UserActivityOption;
import net.welretro.android.struct.entities.Navbar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import app.collection.CollectionFragment;
import app.collection.CollectionFragment2;
import app.collection.OwnerCollectionFragment;
import app.collection.UserCollectionsFragment;
import app.database.NavbarManager;
import app.dialog2.InfoDialog;
import app.dialog2.TrackDialog;
import app.dialogs2.CollectionNameDialog;
import app.dialogs2.CollectionPrivacyDialog;
import app.dialogs2.PlaylistSortDialog;
import app.dialogs2.TrackListDialog;
import app.screens.UserCollectionsFragment2;
import app.screens.ArtistFragment;
import app.search.SearchHistoryFragment;
import app.search.TracksFragment;
import app.tracklist.TrackViewHolder;
import sheets.AddToPlaylistBottomSheet;
import sheets.ArtistsBottomSheet;
import sheets.NewPlaylistSheet;

/** Job 7: the user's playlists from the My music tab: create, rename, privacy, share, tracks, sort, delete; follow another user's. */
@RunWith(RobolectricTestRunner.class)
public class PlaylistJobTest {
    /**
     * The activity under test, replaced for every test by openMain.
     */
    private MainActivity main;
    /**
     * The signed-in user's token, which helpers pass to JobsSession.post so they can read the
     * server state directly, without going through the UI.
     */
    private String token;

    /**
     * The backend is started first, then the user signs in, and only then is main opened.
     */
    @Before
    public void openMain() throws Exception {
        LocalBackend.start();
        token = JobsSession.signIn("Lister");
        main = JobsSession.openMain();
    }

    /** Taps a navbar item (the tab bar's row of the given type). */
    private void tapTab(String type) throws Exception {
        // The position of the tab is the index that findByType's result has in the navbars list;
        // referenceQueue is read as the tab bar's RecyclerView.
        NavbarManager bar = main.navbarController;
        int position = ((List<Navbar>) bar.navbars).indexOf(bar.findByType(type));
        row((RecyclerView) bar.referenceQueue, position).performClick();
        // The condition is true at once, so this call only adds whatever settling
        // LocalBackend.await does before its check.
        LocalBackend.await(() -> true);
    }

    /** The row view at a position of a list (scrolled to, as the user scrolls), once the list has laid it out. */
    private static View row(RecyclerView list, int position) throws Exception {
        // A row the list has not bound yet is scrolled to first; a row it has already bound is
        // left where it is.
        if (list.findViewHolderForAdapterPosition(position) == null) list.scrollToPosition(position);
        // A one-element array lets the lambda store the holder it found, since a lambda can only
        // capture effectively final locals.
        RecyclerView.ViewHolder[] holder = new RecyclerView.ViewHolder[1];
        LocalBackend.await(() -> (holder[0] = list.findViewHolderForAdapterPosition(position)) != null);
        // The failure message includes the list's size, so a list that was never laid out (0x0)
        // shows up in the message.
        assertNotNull("row " + position + " of a " + list.getWidth() + "x" + list.getHeight() + " list", holder[0]);
        return holder[0].itemView;
    }

    /**
     * Polls the supplier until it returns something other than null, then returns that value, cast
     * unchecked to the caller's type.
     */
    private static <T> T awaitNonNull(Supplier<T> supplier) throws Exception {
        // This uses the same one-element-array capture as row.
        Object[] found = new Object[1];
        LocalBackend.await(() -> (found[0] = supplier.get()) != null);
        assertNotNull(found[0]);
        return (T) found[0];
    }

    /** My music tab → the row of its options list whose title starts with the given text. */
    private void myMusicOption(String title) throws Exception {
        // The My music tab is tapped every time, so a caller can reach an option from any screen.
        tapTab("my_welretro_page");
        app.screens.HomeFragment music = main.myWelretroFragment;
        // The options come from the server, so the loop below must wait until they have loaded.
        LocalBackend.await(() -> !music.activityOptions.isEmpty());
        int position = -1;
        // This is a prefix match, and a later match overwrites an earlier one, so the last
        // matching row is the one clicked.
        for (int i = 0; i < music.activityOptions.size(); i++) {
            if (((UserActivityOption) music.activityOptions.get(i)).getTitle().startsWith(title)) position = i;
        }
        row(music.activityRecycler, position).performClick();
    }

    /** My music tab → "Your playlists", tapped as the user taps them. */
    private UserCollectionsFragment openPlaylists() throws Exception {
        myMusicOption("Your playlists");
        // The fragment appears asynchronously after the tap, so the helper polls the fragment
        // manager for it.
        UserCollectionsFragment page = awaitNonNull(() -> JobsSession.find(main.getSupportFragmentManager(), UserCollectionsFragment.class));
        // The page only counts as ready once it is resumed and its presenter has finished loading.
        LocalBackend.await(() -> page.isResumed() && !page.presenter.loading);
        return page;
    }

    private JsonArray myPlaylists() throws Exception {
        // The JSON path is result.user_collections, read from the page at offset 0.
        return JobsSession.post("getUserCollections", token, "offset=0").getAsJsonObject("result").getAsJsonArray("user_collections");
    }

    private JsonObject myPlaylist() throws Exception {
        JsonArray all = myPlaylists();
        // Every caller expects the user to own exactly one playlist; any other count fails here.
        assertEquals(1, all.size());
        return all.get(0).getAsJsonObject();
    }

    private CollectionNameDialog nameDialog() throws Exception {
        return awaitNonNull(() -> {
            CollectionNameDialog d = JobsSession.find(main.getSupportFragmentManager(), CollectionNameDialog.class);
            // The dialog fragment only counts once its Dialog exists and is showing, which is when
            // nameInput and confirmName can be found.
            return d != null && d.getDialog() != null && d.getDialog().isShowing() ? d : null;
        });
    }

    /**
     * Types the name into the dialog's input and taps its confirm button; the caller decides
     * whether the dialog should stay open (refused) or close (accepted).
     */
    private static void confirmName(CollectionNameDialog dialog, String name) {
        ((EditText) dialog.getDialog().findViewById(R.id.nameInput)).setText(name);
        LocalBackend.tap(dialog.getDialog().findViewById(R.id.confirmName));
    }

    /** The options sheet of the page's first row (its options button). */
    private CollectionPrivacyDialog rowOptions(UserCollectionsFragment page) throws Exception {
        // Per the helper's description, the container view is the row's options button; it opens
        // CollectionPrivacyDialog.
        row(page.recyclerView, 0).findViewById(R.id.container).performClick();
        return awaitNonNull(() -> {
            CollectionPrivacyDialog d = JobsSession.find(main.getSupportFragmentManager(), CollectionPrivacyDialog.class);
            // The sheet is usable only when its rootView is set and it has been resumed.
            return d != null && d.rootView != null && d.isResumed() ? d : null;
        });
    }

    /** A query typed in the search tab and submitted: its results page. */
    private TracksFragment search(String query) throws Exception {
        // Uses the search fragment already held by main, so the search tab must be showing first.
        SearchHistoryFragment search = main.searchFragment;
        ((EditText) search.getView().findViewById(R.id.edt_searchBox)).setText(query);
        search.getView().findViewById(R.id.txt_searchSubmit).performClick();
        return awaitNonNull(() -> {
            TracksFragment f = JobsSession.find(main.getSupportFragmentManager(), TracksFragment.class);
            // Results count only once paging has stopped loading and at least one item has
            // arrived.
            return f != null && !f.pager.loading && !f.tracks.isEmpty() ? f : null;
        });
    }

    /** A track row's options button, then the named option of the options sheet. */
    private void trackOption(RecyclerView tracks, int position, String option) throws Exception {
        View trackRow = row(tracks, position);
        // The view holder's infoButton opens the TrackListDialog of options for that track.
        LocalBackend.tap(((TrackViewHolder) tracks.getChildViewHolder(trackRow)).infoButton);
        TrackListDialog options = awaitNonNull(() -> {
            TrackListDialog d = JobsSession.find(main.getSupportFragmentManager(), TrackListDialog.class);
            return d != null && d.isResumed() ? d : null;
        });
        int index = -1;
        // An exact match on the title; when several rows match, the last one wins.
        for (int i = 0; i < options.trackList.size(); i++) {
            if (((TrackOption) options.trackList.get(i)).getTitle().equals(option)) index = i;
        }
        row(options.recyclerView, index).performClick();
    }

    /** Track row → options → "add to playlist" → the playlist's row in the sheet. */
    private void addToPlaylist(RecyclerView tracks, int position) throws Exception {
        // Passes the escaped option title that the helper's description calls "add to playlist".
        trackOption(tracks, position, "\u0627\u0641\u0632\u0648\u062f\u0646 \u0628\u0647 \u067e\u0644\u06cc \u0644\u06cc\u0633\u062a");
        AddToPlaylistBottomSheet sheet = awaitNonNull(() -> {
            AddToPlaylistBottomSheet d = JobsSession.find(main.getSupportFragmentManager(), AddToPlaylistBottomSheet.class);
            // The sheet is used only once its helper has loaded at least one playlist item.
            return d != null && d.sheetHelper != null && !d.sheetHelper.items.isEmpty() ? d : null;
        });
        // Row 0 is the first playlist; the tests that use this helper have exactly one.
        LocalBackend.tap(row(sheet.collectionList, 0).findViewById(R.id.li_parent));
        // The sheet removes itself after the add, so waiting for that makes sure the request has
        // been sent.
        LocalBackend.await(() -> !sheet.isAdded());
    }

    /** The ids of the playlist's tracks in the order the server gives them for a sort. */
    private String serverOrder(int id, String sort) throws Exception {
        // Each id is followed by a space. For example, ids 5 then 9 give "5 9 ", the same format
        // shownOrder produces, so the two can be compared with equals.
        StringBuilder ids = new StringBuilder();
        // All parameters travel in the query string, and the body is empty.
        for (com.google.gson.JsonElement t : JobsSession.post("getUserCollectionTracks?user_collection_id=" + id + "&offset=0&sort=" + sort, token, "")
                .getAsJsonObject("result").getAsJsonArray("tracks")) {
            ids.append(t.getAsJsonObject().get("id").getAsInt()).append(' ');
        }
        return ids.toString();
    }

    /**
     * Produces the same "id id " format as serverOrder, built from the list the page shows.
     */
    private static String shownOrder(List<Track> tracks) {
        StringBuilder ids = new StringBuilder();
        for (Track t : tracks) ids.append(t.getId()).append(' ');
        return ids.toString();
    }

    @Test
    public void playlistsFromTheMyMusicTab() throws Exception {
        // My music, then its tab tapped again as the selected one (the tab scrolls to its top), then "Your playlists".
        tapTab("my_welretro_page");
        UserCollectionsFragment page = openPlaylists();

        // New playlist: an empty name is refused by the sheet itself, then a name is kept.
        page.buttonContainer.performClick();
        CollectionNameDialog create = nameDialog();
        // A name of only spaces is refused: the error text appears, the dialog stays open, and the
        // server still has no playlist.
        confirmName(create, "  ");
        assertEquals(View.VISIBLE, create.errorText.getVisibility());
        assertEquals(0, myPlaylists().size());
        // The same dialog instance is reused for the second, accepted attempt.
        confirmName(create, "Road songs");
        // The list updates asynchronously, so the test polls until the new row arrives before
        // checking the server and the row title.
        LocalBackend.await(() -> page.collections.size() == 1);
        assertEquals("Road songs", str(myPlaylist(), "title"));
        assertEquals("Road songs", ((TextView) row(page.recyclerView, 0).findViewById(R.id.memory_title)).getText().toString());

        // Rename from the row's options.
        rowOptions(page).editOption.performClick();
        CollectionNameDialog rename = nameDialog();
        confirmName(rename, "Night drive");
        LocalBackend.await(() -> "Night drive".equals(page.collections.get(0).getTitle()));
        assertEquals("Night drive", str(myPlaylist(), "title"));

        // Public, then private again: the sheet's pair of options; the row's lock icon follows.
        assertTrue(myPlaylist().get("is_private").getAsBoolean());
        // secondOption makes the playlist public; the row's background_view then hides (GONE) and
        // reappears (VISIBLE) once the playlist is private again.
        rowOptions(page).privacyToggle.secondOption.performClick();
        LocalBackend.await(() -> !page.collections.get(0).isPrivate());
        assertFalse(myPlaylist().get("is_private").getAsBoolean());
        assertEquals(View.GONE, row(page.recyclerView, 0).findViewById(R.id.background_view).getVisibility());
        rowOptions(page).privacyToggle.firstOption.performClick();
        LocalBackend.await(() -> page.collections.get(0).isPrivate());
        assertTrue(myPlaylist().get("is_private").getAsBoolean());
        assertEquals(View.VISIBLE, row(page.recyclerView, 0).findViewById(R.id.background_view).getVisibility());

        // Share: the share sheet carries the link the server made for this playlist.
        int id = page.collections.get(0).getId();
        rowOptions(page).rootView.findViewById(R.id.share_collection_option).performClick();
        // Drains the started activities until the chooser appears, skipping any other intents that
        // were launched earlier.
        Intent chooser = awaitNonNull(() -> {
            Intent next = Shadows.shadowOf(main).getNextStartedActivity();
            while (next != null && !Intent.ACTION_CHOOSER.equals(next.getAction())) next = Shadows.shadowOf(main).getNextStartedActivity();
            return next;
        });
        // The chooser wraps the real share intent, whose EXTRA_TEXT holds the link.
        String link = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        // The share token is the text after the last '/' of the link.
        String shareToken = link.substring(link.lastIndexOf('/') + 1);
        assertEquals(id, JobsSession.post("getUserCollectionByShareToken?token=" + shareToken, token, "")
                .getAsJsonObject("result").getAsJsonObject("user_collection").get("id").getAsInt());

        // Two tracks from a collection's track rows (search tab → a collection found → its rows), each through its options.
        tapTab("search_page");
        TracksFragment results = search("Rainy");
        int found = -1;
        // Walks backwards, so found ends at the lowest index that holds a collection.
        for (int i = results.tracks.size() - 1; i >= 0; i--) {
            if (((SearchGroup) results.tracks.get(i)).getCollection() != null) found = i;
        }
        row(results.trackList, found).performClick();
        // At least two tracks are needed so that two different tracks can be added.
        CollectionFragment collection = awaitNonNull(() -> {
            CollectionFragment c = JobsSession.find(main.getSupportFragmentManager(), CollectionFragment.class);
            return c != null && c.trackLoader != null && c.trackLoader.tracks.size() >= 2 ? c : null;
        });
        addToPlaylist(collection.trackList, 0);
        addToPlaylist(collection.trackList, 1);
        int first = ((Track) collection.trackLoader.tracks.get(0)).getId(), second = ((Track) collection.trackLoader.tracks.get(1)).getId();
        // The my_sort order is the order in which the tracks were added: first, then second.
        assertEquals(first + " " + second + " ", serverOrder(id, "my_sort"));

        // The playlist's own page (My music → the row): its tracks, the sort sheet, removing one.
        tapTab("my_welretro_page");
        // The playlists page kept from earlier is shown again, and its count includes the two
        // additions.
        LocalBackend.await(() -> page.isVisible());
        assertEquals(2, page.collections.get(0).getTracksCount());
        // The row's child view opens the playlist's own page (CollectionFragment2), unlike the
        // options button used earlier.
        row(page.recyclerView, 0).findViewById(R.id.child).performClick();
        CollectionFragment2 playlist = awaitNonNull(() -> {
            CollectionFragment2 c = JobsSession.find(main.getSupportFragmentManager(), CollectionFragment2.class);
            return c != null && c.collection != null && c.tracks.size() == 2 ? c : null;
        });
        // The page must show the same order the server gives for my_sort.
        assertEquals(serverOrder(id, "my_sort"), shownOrder(playlist.tracks));
        // downloadAllLayout is the control that opens the sort sheet.
        playlist.downloadAllLayout.performClick();
        PlaylistSortDialog sort = awaitNonNull(() -> {
            PlaylistSortDialog d = JobsSession.find(main.getSupportFragmentManager(), PlaylistSortDialog.class);
            return d != null && d.isResumed() ? d : null;
        });
        sort.recentlyAddedOption.performClick();
        // Advancing the main looper by one second lets the sheet finish closing before the list is
        // polled.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));   // the sheet closes, then the list reloads
        // Under recently_added the last track added comes first, so second must lead.
        LocalBackend.await(() -> playlist.tracks.size() == 2 && playlist.tracks.get(0).getId() == second);
        assertEquals(second + " " + first + " ", shownOrder(playlist.tracks));
        assertEquals(serverOrder(id, "recently_added"), shownOrder(playlist.tracks));

        // Passes the escaped option title of the removal row, the one the comment above calls
        // removing one.
        trackOption(playlist.tracksList, 0, "\u062d\u0630\u0641 \u0627\u0632 \u067e\u0644\u06cc \u0644\u06cc\u0633\u062a");
        LocalBackend.await(() -> playlist.tracks.size() == 1);
        assertEquals(first + " ", serverOrder(id, "my_sort"));
        assertEquals(first + " ", shownOrder(playlist.tracks));
        // Going back removes the playlist's page, returning to the playlists list for the delete
        // step.
        main.onBackPressed();
        LocalBackend.await(() -> !playlist.isAdded());

        // Delete, after the confirmation.
        rowOptions(page).deleteOption.performClick();
        // The delete option first shows a ConfigurableDialog; the playlist is only removed once
        // txtAction is tapped.
        LocalBackend.await(() -> ShadowDialog.getLatestDialog() instanceof app.dialog2.ConfigurableDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.txtAction).performClick();
        LocalBackend.await(() -> page.collections.isEmpty());
        assertEquals(0, myPlaylists().size());
        assertTrue(page.collections.isEmpty());
    }

    /** Another user's public playlist is found by search, followed from its page, listed under My music's "Followed playlists", unfollowed there. */
    @Test
    public void anotherUsersPlaylistIsFollowedAndUnfollowed() throws Exception {
        // A second user is made directly on LocalBackend (argument order: path, body, token).
        // nanoTime keeps its sign-in id distinct from any other.
        String other = LocalBackend.post("verifyGoogleSignIn", "id_token=curator" + System.nanoTime(), null).getAsJsonObject("result").get("token").getAsString();
        LocalBackend.post("register", "full_name=Curator", other);
        // The playlist starts private, so it is made public so the search can find it.
        int id = LocalBackend.post("createUserCollection?title=Sunday%20mix", "", other).getAsJsonObject("result").getAsJsonObject("user_collection").get("id").getAsInt();
        LocalBackend.post("publicizeUserCollection", "user_collection_id=" + id, other);

        tapTab("search_page");
        TracksFragment results = search("Sunday mix");
        int position = -1;
        // Keeps the last result that carries a user collection.
        for (int i = 0; i < results.tracks.size(); i++) {
            if (((SearchGroup) results.tracks.get(i)).getUserCollection() != null) position = i;
        }
        row(results.trackList, position).performClick();
        OwnerCollectionFragment page = awaitNonNull(() -> {
            OwnerCollectionFragment f = JobsSession.find(main.getSupportFragmentManager(), OwnerCollectionFragment.class);
            // The page counts only once ownerBinding is set, since the follow button lives in it.
            return f != null && f.ownerBinding != null ? f : null;
        });
        page.ownerBinding.followButton.performClick();
        // Waits for both the followed state and the button being enabled again, which means the
        // request has finished.
        LocalBackend.await(() -> page.collection.isFollowed() && page.ownerBinding.followButton.isEnabled());
        // following_user_collections is printed as a JSON array, so one follow reads "[id]".
        assertEquals("[" + id + "]", JobsSession.post("getUserActivity", token, "").getAsJsonObject("result").get("following_user_collections").toString());
        assertEquals(main.getString(R.string.collection_following), page.ownerBinding.followText.getText().toString());

        myMusicOption("Followed playlists");
        UserCollectionsFragment2 followed = awaitNonNull(() -> {
            UserCollectionsFragment2 f = JobsSession.find(main.getSupportFragmentManager(), UserCollectionsFragment2.class);
            // Exactly one followed playlist is expected.
            return f != null && f.collections.size() == 1 ? f : null;
        });
        assertEquals("Sunday mix", ((TextView) row(followed.collectionsRecyclerView, 0).findViewById(R.id.memory_title)).getText().toString());
        LocalBackend.tap(row(followed.collectionsRecyclerView, 0).findViewById(R.id.child));
        OwnerCollectionFragment again = awaitNonNull(() -> {
            // Opened from inside My music, this page is found in myWelretroFragment's child
            // fragment manager, not in the activity's.
            OwnerCollectionFragment f = JobsSession.find(main.myWelretroFragment.getChildFragmentManager(), OwnerCollectionFragment.class);
            return f != null && f.ownerBinding != null ? f : null;
        });
        again.ownerBinding.followButton.performClick();
        // Unfollowing asks first, through a MessageDialog; action_close_btn is the button this
        // test taps to proceed.
        LocalBackend.await(() -> ShadowDialog.getLatestDialog() instanceof app.dialog2.MessageDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.action_close_btn).performClick();
        LocalBackend.await(() -> !again.collection.isFollowed() && again.ownerBinding.followButton.isEnabled());
        // With nothing followed, the array prints as "[]".
        assertEquals("[]", JobsSession.post("getUserActivity", token, "").getAsJsonObject("result").get("following_user_collections").toString());
        assertEquals(main.getString(R.string.collection_follow), again.ownerBinding.followText.getText().toString());
    }

    /**
     * Reads a JSON member as a string; a missing key is not handled here.
     */
    private static String str(JsonObject o, String key) {
        return o.get(key).getAsString();
    }

    /**
     * A home track row's options: "Go to artist" opens the artist's page; "Add to playlist", with no
     * playlist yet, makes one that holds the track; liking it, once My music was opened, reaches the
     * server.
     */
    @Test
    public void homeTrackOptionsGoToTheArtistAddToANewPlaylistAndLike() throws Exception {
        // My music is opened first because, as the test's description says, the like reaches the
        // server only once My music has been opened.
        tapTab("my_welretro_page");
        tapTab("home_page");
        RecyclerView tracks = BrowseJobTest.section(main.homeFragment, "horizontal_tracks");
        // This track is kept so its artist and id can be compared later.
        Track track = (Track) ((app.tracklist.TrackAdapter) tracks.getAdapter()).tracks.get(0);

        // Passes the escaped option title of the row that opens ArtistsBottomSheet.
        trackOption(tracks, 0, "\u0631\u0641\u062a\u0646 \u0628\u0647 \u062e\u0648\u0627\u0646\u0646\u062f\u0647");
        ArtistsBottomSheet artists = awaitNonNull(() -> {
            ArtistsBottomSheet d = JobsSession.find(main.getSupportFragmentManager(), ArtistsBottomSheet.class);
            return d != null && d.isResumed() ? d : null;
        });
        LocalBackend.tap(row(artists.recyclerView, 0));
        ArtistFragment artist = awaitNonNull(() -> {
            ArtistFragment f = JobsSession.find(main.getSupportFragmentManager(), ArtistFragment.class);
            return f != null && f.artist != null ? f : null;
        });
        // Tapping the sheet's first row must open the page of the track's first artist.
        assertEquals(track.getArtists().get(0).getId(), artist.artist.getId());

        trackOption(tracks, 0, "\u0627\u0641\u0632\u0648\u062f\u0646 \u0628\u0647 \u067e\u0644\u06cc \u0644\u06cc\u0633\u062a");
        // The user has no playlist yet, so this option opens NewPlaylistSheet rather than the list
        // of playlists.
        NewPlaylistSheet create = awaitNonNull(() -> {
            NewPlaylistSheet d = JobsSession.find(main.getSupportFragmentManager(), NewPlaylistSheet.class);
            return d != null && d.isResumed() ? d : null;
        });
        ((EditText) create.getView().findViewById(R.id.edt_playlistName)).setText("Home finds");
        LocalBackend.tap(create.getView().findViewById(R.id.txt_submit));
        LocalBackend.await(() -> !create.isAdded());
        assertEquals("Home finds", str(myPlaylist(), "title"));
        // The new playlist already holds the track.
        assertEquals(1, myPlaylist().get("tracks_count").getAsInt());

        // Passes the escaped option title of the row that leads to the like.
        trackOption(tracks, 0, "\u0627\u0641\u0632\u0648\u062f\u0646 \u0628\u0647 \u0639\u0644\u0627\u0642\u0647 \u0645\u0646\u062f\u06cc \u0647\u0627");
        // The condition never holds, so this step lasts as long as await waits before it returns.
        LocalBackend.await(() -> false);
        assertEquals("[" + track.getId() + "]", JobsSession.post("getUserActivity", token, "").getAsJsonObject("result").get("liked_tracks").toString());
    }

    /** The saved copy of the playlists cut short (a write broken off): "add to playlist" still lists the server's playlists and adds the track. */
    @Test
    public void addToPlaylistOverACutShortSavedCopy() throws Exception {
        int id = JobsSession.post("createUserCollection?title=Saved%20mix", token, "").getAsJsonObject("result").getAsJsonObject("user_collection").get("id").getAsInt();
        // Writes a truncated JSON string into the cache under the URL of the getUserCollections
        // request, which stands for a saved copy whose write was broken off.
        app.loaders.FileCache.saveCache(network.ApiClient.getApi().getUserCollections().request().url().toString(), "{\"collections\":[{\"id\":" + id);
        tapTab("home_page");
        RecyclerView tracks = BrowseJobTest.section(main.homeFragment, "horizontal_tracks");
        Track track = (Track) ((app.tracklist.TrackAdapter) tracks.getAdapter()).tracks.get(0);
        // The add must still reach the playlist created on the server at the start of the test.
        addToPlaylist(tracks, 0);
        assertEquals(track.getId() + " ", serverOrder(id, "my_sort"));
    }

    /** "Add to playlist" while the server answers the playlists with a 406 without a body (no error object to read): nothing crashes and no access error is taken as handled. */
    @Test
    public void addToPlaylistOverA406WithoutABody() throws Exception {
        tapTab("home_page");
        RecyclerView tracks = BrowseJobTest.section(main.homeFragment, "horizontal_tracks");
        // The current API is kept so it can be restored in the finally block.
        net.welretro.android.webservice.Api up = network.ApiClient.getApi();
        java.util.concurrent.atomic.AtomicInteger answered = new java.util.concurrent.atomic.AtomicInteger();
        // A client that answers every call with 406 and an empty body, and counts its answers in
        // answered.
        okhttp3.OkHttpClient client = JobsSession.answering(406, "", answered);
        // Retrofit is rebuilt over that client and swapped into ApiClient, so the next calls get
        // the 406.
        network.ApiClient.api = utils.AppUtils.buildRetrofit(client).build().create(net.welretro.android.webservice.Api.class);
        try {
            trackOption(tracks, 0, "\u0627\u0641\u0632\u0648\u062f\u0646 \u0628\u0647 \u067e\u0644\u06cc \u0644\u06cc\u0633\u062a");
            // Waits until at least one answer has been served and no call is still running.
            assertTrue(LocalBackend.await(() -> answered.get() > 0 && client.dispatcher().runningCallsCount() == 0));
            // Runs the main-thread callbacks that the failed calls have queued.
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        } finally {
            // Restoring the API in finally keeps the 406 client from leaking into later steps,
            // even when an assertion fails.
            network.ApiClient.api = up;
        }
        // After the 406, enabledFlag must still be false.
        assertFalse(net.welretro.android.main.MyApplication.instance.enabledFlag);
    }

    /** The own playlist's page (My music → Your playlists → its row), opened afresh. */
    private CollectionFragment2 ownPlaylistPage() throws Exception {
        // Goes through openPlaylists each time, so the page is rebuilt from the server state.
        UserCollectionsFragment list = openPlaylists();
        LocalBackend.tap(row(list.recyclerView, 0).findViewById(R.id.child));
        return awaitNonNull(() -> {
            CollectionFragment2 c = JobsSession.find(main.getSupportFragmentManager(), CollectionFragment2.class);
            // The page counts only once its collection has loaded.
            return c != null && c.collection != null ? c : null;
        });
    }

    /** The page's options button: its sheet, once open. */
    private CollectionPrivacyDialog pageOptions(CollectionFragment2 page) throws Exception {
        // On a public playlist, moreLayout opens this sheet; on a private one it opens the
        // InfoDialog shown below.
        LocalBackend.tap(page.moreLayout);
        return awaitNonNull(() -> {
            CollectionPrivacyDialog d = JobsSession.find(main.getSupportFragmentManager(), CollectionPrivacyDialog.class);
            return d != null && d.rootView != null && d.isResumed() ? d : null;
        });
    }

    /**
     * The own public playlist's options sheet: each row does what its word says (rename, share,
     * private after asking, delete after asking: the page closes and Your playlists no longer lists
     * it); on the private playlist the options button shows the private notice, which its close
     * icon closes.
     */
    @Test
    public void ownPlaylistsOptionsSheetRowsDoWhatTheySay() throws Exception {
        // JobsSession.post takes (path, token, body); this makes the playlist public before the
        // page is opened.
        int id = JobsSession.post("createUserCollection?title=Own%20mix", token, "").getAsJsonObject("result").getAsJsonObject("user_collection").get("id").getAsInt();
        JobsSession.post("publicizeUserCollection", token, "user_collection_id=" + id);
        CollectionFragment2 page = ownPlaylistPage();

        LocalBackend.tap(pageOptions(page).editOption);
        confirmName(nameDialog(), "Own mix 2");
        LocalBackend.await(() -> "Own mix 2".equals(page.collection.getTitle()));
        assertEquals("Own mix 2", str(myPlaylist(), "title"));

        // Waiting for the chooser confirms that sharing started; the count check shows sharing did
        // not add or remove a playlist.
        LocalBackend.tap(pageOptions(page).rootView.findViewById(R.id.share_collection_option));
        awaitNonNull(() -> {
            Intent next = Shadows.shadowOf(main).getNextStartedActivity();
            while (next != null && !Intent.ACTION_CHOOSER.equals(next.getAction())) next = Shadows.shadowOf(main).getNextStartedActivity();
            return next;
        });
        assertEquals(1, myPlaylists().size());

        // firstOption makes the playlist private, but only after a ConfirmDialog; playlist_name is
        // the view tapped to accept.
        LocalBackend.tap(pageOptions(page).privacyToggle.firstOption);
        LocalBackend.await(() -> ShadowDialog.getLatestDialog() instanceof app.dialog2.ConfirmDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.playlist_name).performClick();
        LocalBackend.await(() -> page.collection.isPrivate());
        assertTrue(myPlaylist().get("is_private").getAsBoolean());
        // With the playlist now private, the options button shows the private notice (InfoDialog)
        // instead of the sheet.
        LocalBackend.tap(page.moreLayout);
        LocalBackend.await(() -> ShadowDialog.getLatestDialog() instanceof InfoDialog);
        Dialog notice = ShadowDialog.getLatestDialog();
        // The notice's ui_action view closes it.
        LocalBackend.tap(notice.findViewById(R.id.ui_action));
        assertFalse(notice.isShowing());

        // Made public again on the server, so the reopened page's options button leads to the
        // sheet with deleteOption.
        JobsSession.post("publicizeUserCollection", token, "user_collection_id=" + id);
        main.onBackPressed();
        LocalBackend.await(() -> !page.isAdded());
        // Reopened afresh, so the page picks up the public state.
        CollectionFragment2 again = ownPlaylistPage();
        LocalBackend.tap(pageOptions(again).deleteOption);
        LocalBackend.await(() -> ShadowDialog.getLatestDialog() instanceof app.dialog2.ConfigurableDialog);
        LocalBackend.tap(ShadowDialog.getLatestDialog().findViewById(R.id.txtAction));
        // A confirmed delete closes the playlist's page.
        LocalBackend.await(() -> !again.isAdded());
        assertEquals(0, myPlaylists().size());
        assertFalse(again.isAdded());
        // Back on Your playlists, whose list must now be empty.
        UserCollectionsFragment list = JobsSession.find(main.getSupportFragmentManager(), UserCollectionsFragment.class);
        assertTrue(list.isVisible());
        assertEquals(0, list.recyclerView.getAdapter().getItemCount());
    }

    /** A free account at its playlist limit (10) is refused the next one: the server keeps 10 and the limit notice replaces the sheet. */
    @Test
    public void freeAccountAtItsLimitGetsNoNewPlaylist() throws Exception {
        // Reaches the limit of 10 playlists through the server directly.
        for (int i = 0; i < 10; i++) JobsSession.post("createUserCollection?title=List" + i, token, "");
        UserCollectionsFragment page = openPlaylists();
        page.buttonContainer.performClick();
        CollectionNameDialog dialog = nameDialog();
        confirmName(dialog, "One too many");
        // The name dialog closes even though the creation is refused.
        LocalBackend.await(() -> !dialog.isAdded());

        assertEquals(10, myPlaylists().size());
        // The refusal is shown as a TrackDialog, and the server still holds 10 playlists.
        assertTrue(ShadowDialog.getLatestDialog() instanceof TrackDialog);
    }
}
