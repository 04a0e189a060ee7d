package net.welretro.android.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import net.welretro.android.LocalBackend;
import net.welretro.android.R;
import net.welretro.android.activities.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.collection.UserCollectionsFragment;
import app.dialogs.FragmentNavigator;
import app.dialog2.TrackDialog;
import app.dialogs2.CollectionNameDialog;

/** Job 7: the user's playlists ("user collections"): create, rename, delete, share, tracks; follow collections. */
@RunWith(RobolectricTestRunner.class)
public class PlaylistJobTest {
    private MainActivity main;
    private String token;

    @Before
    public void openMain() throws Exception {
        LocalBackend.start();
        token = JobsSession.signIn("Lister");
        main = JobsSession.openMain();
        main.showTab("search_page");
        LocalBackend.await(() -> main.searchFragment.isResumed());
    }

    /** The user's playlists page, opened over the current tab as the program's routes open it. */
    private UserCollectionsFragment openPlaylists() throws Exception {
        UserCollectionsFragment page = new UserCollectionsFragment();
        FragmentNavigator.addChildFragment(page, main.searchFragment.getChildFragmentManager());
        LocalBackend.await(() -> page.isResumed() && !page.presenter.loading);
        return page;
    }

    private JsonArray myPlaylists() throws Exception {
        return JobsSession.post("getUserCollections", token, "offset=0").getAsJsonObject("result").getAsJsonArray("user_collections");
    }

    private CollectionNameDialog nameNewPlaylist(UserCollectionsFragment page, String name) throws Exception {
        page.buttonContainer.performClick();
        LocalBackend.await(() -> false);
        CollectionNameDialog dialog = JobsSession.find(main.getSupportFragmentManager(), CollectionNameDialog.class);
        ((EditText) dialog.getDialog().findViewById(R.id.nameInput)).setText(name);
        dialog.getDialog().findViewById(R.id.confirmName).performClick();
        return dialog;
    }

    /** A free account at its playlist limit (10) is refused the next one: the server keeps 10 and the limit notice replaces the sheet. */
    @Test
    public void freeAccountAtItsLimitGetsNoNewPlaylist() throws Exception {
        for (int i = 0; i < 10; i++) JobsSession.post("createUserCollection?title=List" + i, token, "");
        UserCollectionsFragment page = openPlaylists();
        CollectionNameDialog dialog = nameNewPlaylist(page, "One too many");
        LocalBackend.await(() -> !dialog.isAdded());

        assertEquals(10, myPlaylists().size());
        assertTrue(ShadowDialog.getLatestDialog() instanceof TrackDialog);
    }

    /** "New playlist" on the playlists page: the name typed in the dialog becomes a playlist the server keeps and the page lists. */
    @Test
    public void newPlaylistIsCreatedAndListed() throws Exception {
        UserCollectionsFragment page = openPlaylists();
        nameNewPlaylist(page, "Road songs");
        LocalBackend.await(() -> page.collections.size() == 1);

        JsonArray kept = myPlaylists();
        assertEquals(1, kept.size());
        assertEquals("Road songs", kept.get(0).getAsJsonObject().get("title").getAsString());
        assertEquals(1, page.collections.size());
    }
}

