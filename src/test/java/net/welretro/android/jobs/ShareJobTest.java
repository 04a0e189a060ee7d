/*
 * Robolectric tests that drive the app's share features end to end against LocalBackend. Each test
 * sets up a signed-in session through T3Session or JobsSession, builds a screen and clicks a
 * button. It then checks one of these: the intent the screen recorded, the views the screen
 * filled, or the backend state and the kept share link in the "generalSharedPref" preferences. The
 * helpers started and sharedLink drain Robolectric's list of started activities to find the one a
 * click produced, so each must run after that click and before anything else reads the list. A
 * lambda may only capture effectively final locals, so values a lambda finds are passed out
 * through one-element arrays.
 */
package net.welretro.android.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;

import app.dialog2.ValuePairDialog;
import app.screens.ArtistFragment;

import net.welretro.android.LocalBackend;
import net.welretro.android.R;
import net.welretro.android.activities.MainActivity;
import net.welretro.android.activities.PlanActivity;
import net.welretro.android.activities.ShareAppActivity;
import net.welretro.android.main.MyApplication;
import net.welretro.android.struct.Artist;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Job 20: share the app, referrals, share links handled by the main screen. */
@RunWith(RobolectricTestRunner.class)
public class ShareJobTest {

    /** The next activity the screen starts of this class, or with this action (given as a String). */
    static Intent started(MainActivity main, Object what) throws Exception {
        // The match is stored in this one-element array because a lambda can't assign a local. The
        // check never resets it, so a match seen by one call of the check survives later calls.
        Intent[] next = new Intent[1];
        LocalBackend.await(() -> {
            Intent i;
            // Drains every recorded started intent and drops those that don't match. When several
            // match, the last one wins.
            while ((i = shadowOf(main).getNextStartedActivity()) != null) {
                // && binds tighter than ||, so this reads: the action equals what, or what is a
                // Class whose name equals the intent's component class name. An intent with no
                // component can only match by action. For example, started(main,
                // Intent.ACTION_CHOOSER) matches on the action, and started(main,
                // ShareAppActivity.class) matches on the component.
                if (what.equals(i.getAction()) || what instanceof Class
                        && i.getComponent() != null && ((Class<?>) what).getName().equals(i.getComponent().getClassName())) next[0] = i;
            }
            return next[0] != null;
        });
        // This is null when no matching intent was found; callers assert that it is not null.
        return next[0];
    }

    @Test
    public void aFriendsJoiningIsToldOnceAndOpensShareAppWithTheReferralCounts() throws Exception {
        // The referrer's user_code from the sign-in reply is handed to invite, so the referral
        // counts checked below come from the backend's state for this account.
        int code = T3Session.signIn("referrer").get("user_code").getAsInt();
        T3Session.invite(code);
        MainActivity main = T3Session.main();
        ValuePairDialog[] shown = new ValuePairDialog[1];
        // Finds the first ValuePairDialog among all dialogs Robolectric has recorded as shown, and
        // stashes it for use after the check.
        assertTrue(LocalBackend.await(() -> (shown[0] = (ValuePairDialog) ShadowDialog.getShownDialogs().stream()
                .filter(d -> d instanceof ValuePairDialog).findFirst().orElse(null)) != null));
        ValuePairDialog dialog = shown[0];
        assertEquals("1", dialog.firstValueView.getText().toString());
        assertEquals("2", dialog.secondValueView.getText().toString());
        // The dialog's action must start ShareAppActivity. Robolectric records started activities
        // without launching them, so that activity is then built by hand from the recorded intent.
        dialog.actionView.performClick();
        Intent intent = started(main, ShareAppActivity.class);
        assertNotNull(intent);

        ShareAppActivity share = Robolectric.buildActivity(ShareAppActivity.class, intent).setup().get();
        // The balance is checked under await, and the note is read only once the balance has
        // arrived.
        assertTrue(LocalBackend.await(() -> "2".equals(share.balanceText.getText().toString())));
        assertEquals("1", share.noteText.getText().toString());

        share.requestButton.performClick();
        // Both conditions are needed: the button must be enabled again, and a toast must have been
        // shown before its custom view is read.
        assertTrue(LocalBackend.await(() -> share.requestButton.isEnabled() && ShadowToast.getLatestToast() != null));
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(R.id.txt_share_count);
        assertTrue(toast.getText().toString().contains("Join me"));

        // Told once: the next start shows no introduction dialog.
        long told = ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof ValuePairDialog).count();
        // The introduction dialogs shown so far were counted just above, and starting the main
        // screen again must not raise that count.
        MainActivity again = T3Session.main();
        // Its result is not asserted. The call only lets the second start get as far as filling
        // its home list before the count is compared.
        LocalBackend.await(() -> !again.homeFragment.items.isEmpty());
        assertEquals(told, ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof ValuePairDialog).count());
    }

    @Test
    public void aSharedArtistLinkOpensTheArtistPageOnResume() throws Exception {
        T3Session.signIn("sharer");
        MainActivity main = T3Session.main();
        // The artist is fetched from the backend as JSON and mapped to Artist with Gson. It is
        // then opened through the home fragment's click handler, as a user tap would open it.
        Artist artist = new Gson().fromJson(T3Session.post("getArtistData", "artist_id=4")
                .getAsJsonObject("result").get("artist"), Artist.class);
        main.homeFragment.onArtistClick(artist);
        ArtistFragment[] page = new ArtistFragment[1];
        assertTrue(LocalBackend.await(() -> (page[0] = T3Session.find(main.getSupportFragmentManager(), ArtistFragment.class)) != null));
        page[0].shareButton.performClick();
        Intent chooser = started(main, Intent.ACTION_CHOOSER);
        assertNotNull(chooser);
        // The chooser wraps the send intent in EXTRA_INTENT. The link is that inner intent's
        // EXTRA_TEXT, and the link also serves as the failure message below.
        String link = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(link, link.contains("/a/"));

        // The splash keeps a link of the share host for the main screen, which opens it on resume.
        T3Session.signIn("friend");
        Context app = MyApplication.appContext;
        // commit writes the preference synchronously, so the link is stored before the main screen
        // below is created.
        app.getSharedPreferences("generalSharedPref", Context.MODE_PRIVATE).edit().putString("shareUrl", link).commit();
        MainActivity other = T3Session.main();
        ArtistFragment[] opened = new ArtistFragment[1];
        // Only an artist page for id 4, the artist that was shared, counts.
        assertTrue(LocalBackend.await(() -> (opened[0] = T3Session.find(other.getSupportFragmentManager(), ArtistFragment.class)) != null
                && opened[0].artist.getId() == 4));
        // Once the page has opened, the kept link must be removed so it is not opened again on a
        // later resume.
        assertNull(app.getSharedPreferences("generalSharedPref", Context.MODE_PRIVATE).getString("shareUrl", null));
    }

    @Test
    public void anUnknownShareTokenOpensNothingAndIsDropped() throws Exception {
        T3Session.signIn("clicker");
        Context app = MyApplication.appContext;
        // This is an address on the share host whose token the backend doesn't know.
        app.getSharedPreferences("generalSharedPref", Context.MODE_PRIVATE).edit()
                .putString("shareUrl", "https://" + app.getString(R.string.share_link_host) + "/c/nosuchtoken").commit();
        // The checks run after the home list has loaded, so the main screen has handled the kept
        // link. No collection page may be open, and the link must be gone.
        MainActivity main = T3Session.main();
        LocalBackend.await(() -> !main.homeFragment.items.isEmpty());
        assertNull(T3Session.find(main.getSupportFragmentManager(), app.collection.CollectionFragment.class));
        assertNull(app.getSharedPreferences("generalSharedPref", Context.MODE_PRIVATE).getString("shareUrl", null));
    }

    /** A kept link of the share host without a path opens nothing; the main screen shows and the link is dropped. */
    @Test
    public void aShareLinkWithoutAPathIsDropped() throws Exception {
        T3Session.signIn("bare");
        Context app = MyApplication.appContext;
        app.getSharedPreferences("generalSharedPref", Context.MODE_PRIVATE).edit()
                .putString("shareUrl", "https://" + app.getString(R.string.share_link_host) + "/").commit();
        MainActivity main = T3Session.main();
        assertTrue(LocalBackend.await(() -> !main.homeFragment.items.isEmpty()));
        assertNull(app.getSharedPreferences("generalSharedPref", Context.MODE_PRIVATE).getString("shareUrl", null));
    }

    @Test
    public void shareAppOffersThePlansToFreeUsersOnly() throws Exception {
        T3Session.signIn("free");
        T3Session.storeSettings();
        ShareAppActivity free = Robolectric.buildActivity(ShareAppActivity.class).setup().get();
        // For a free user the button shows, and clicking it leads to PlanActivity, read from the
        // intent Robolectric recorded.
        assertEquals(View.VISIBLE, free.shareButton.getVisibility());
        free.shareButton.performClick();
        assertEquals(PlanActivity.class.getName(), shadowOf(free).getNextStartedActivity().getComponent().getClassName());

        // A fresh activity is built after the flag is set, and the premium user must not see the
        // button.
        T3Session.setUserFlag("IS_PREMIUM", true);
        ShareAppActivity premium = Robolectric.buildActivity(ShareAppActivity.class).setup().get();
        assertEquals(View.GONE, premium.shareButton.getVisibility());
    }
    /** The link in the share sheet a page opens (asserted to be there). */
    static String sharedLink(android.app.Activity screen) throws Exception {
        Intent[] chooser = new Intent[1];
        assertTrue(LocalBackend.await(() -> {
            // Drains the recorded started intents and keeps the last chooser; all other intents
            // are dropped.
            for (Intent i; (i = shadowOf(screen).getNextStartedActivity()) != null; ) if (Intent.ACTION_CHOOSER.equals(i.getAction())) chooser[0] = i;
            return chooser[0] != null;
        }));
        // Unwraps the send intent the chooser carries and returns its EXTRA_TEXT.
        return ((Intent) chooser[0].getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
    }

    /** A collection's page shares the collection with the link the backend made for it. */
    @Test
    public void aCollectionIsSharedWithTheBackendsLink() throws Exception {
        T3Session.signIn("collector");
        MainActivity main = T3Session.main();
        // The page is opened through the home fragment's handler, and the test waits until the
        // page's share container exists before tapping it.
        main.homeFragment.onCollectionOpen(BrowseJobTest.collection(2));
        app.collection.CollectionFragment[] page = new app.collection.CollectionFragment[1];
        assertTrue(LocalBackend.await(() -> (page[0] = T3Session.find(main.getSupportFragmentManager(), app.collection.CollectionFragment.class)) != null
                && page[0].shareContainer != null));
        page[0].shareContainer.performClick();
        // The expected link comes from a second generateShareLink call for collection 2, so the
        // assertion needs the backend to give the same link each time for the same id and type.
        assertEquals(T3Session.post("generateShareLink", "id=2&type=collection").getAsJsonObject("result").get("link").getAsString(), sharedLink(main));
    }

    /** The player's share button opens the share sheet with the link the backend made for the track. */
    @Test
    public void aTrackIsSharedWithTheBackendsLink() throws Exception {
        T3Session.signIn("sharer");
        T3Session.storeSettings();
        // Gson needs a TypeToken to read a generic ArrayList<Track> from the trending tracks
        // array.
        java.util.ArrayList<net.welretro.android.struct.Track> tracks = new Gson().fromJson(T3Session.post("getTrendingTracks", "page=1")
                .getAsJsonObject("result").get("tracks"), new com.google.gson.reflect.TypeToken<java.util.ArrayList<net.welretro.android.struct.Track>>() { }.getType());
        // The first trending track is played, and its id sets the expected link.
        net.welretro.android.activities.PlayerActivity player = PlaybackJobTest.play(tracks, 0, "getTrendingTracks");
        player.shareButton.performClick();
        assertEquals(T3Session.post("generateShareLink", "id=" + tracks.get(0).getId() + "&type=track").getAsJsonObject("result").get("link").getAsString(),
                sharedLink(player));
        // The player's other share button offers the apps to share with.
        player.findViewById(R.id.player_reset_button).performClick();
        app.dialogs2.ShareAppsDialog[] apps = new app.dialogs2.ShareAppsDialog[1];
        // Waits until the dialog is found in the player's fragment manager and its adapter is set.
        assertTrue(LocalBackend.await(() -> (apps[0] = T3Session.find(player.getSupportFragmentManager(), app.dialogs2.ShareAppsDialog.class)) != null
                && apps[0].adapter != null));
        // A RecyclerView has no child views until it is laid out, so a layout pass comes before
        // the children are counted.
        T8Session.layout(apps[0].appList);
        assertEquals(3, apps[0].appList.getChildCount());
    }

    /** After the start, settings' "share the app" shows the user's own invitation code as the backend keeps it. */
    @Test
    public void shareAppShowsTheUsersOwnCode() throws Exception {
        String token = JobsSession.signIn("Inviter");
        JobsSession.openMain();
        net.welretro.android.activities.SettingActivity settings = Robolectric.buildActivity(net.welretro.android.activities.SettingActivity.class).setup().get();
        settings.findViewById(R.id.shareAppButton).performClick();
        // The share screen is built from the intent the settings button recorded.
        ShareAppActivity share = Robolectric.buildActivity(ShareAppActivity.class, shadowOf(settings).getNextStartedActivity()).setup().get();
        // The expected code is read fresh from initializeRequest with the same token, so the
        // screen must show the backend's current user_code.
        assertEquals(JobsSession.post("initializeRequest", token, "").getAsJsonObject("result").getAsJsonObject("user").get("user_code").getAsString(),
                share.referralCodeText.getText().toString());
    }
}
