/*
 * Robolectric tests of NotificationActivity's in-app notification list, and of pushes handled
 * while the app is open, against the local backend. Each test sets up accounts and activity on the
 * backend through T2Session posts, then opens the main screen as the user and builds the list
 * activity. Rows are checked through text, which joins all the text a row shows. Where a tap or an
 * open should mark notifications seen, the tests read getInAppNotifications back from the backend.
 * The push tests pass a Bundle to MyApplication.handleNewType and wait for the dialog or fragment
 * that it shows.
 */
package net.welretro.android.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import net.welretro.android.LocalBackend;
import net.welretro.android.R;
import net.welretro.android.activities.NotificationActivity;
import net.welretro.android.main.MyApplication;

import dialogs.TrackNotificationDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Job 17: the in-app notification list. */
@RunWith(RobolectricTestRunner.class)
public class NotificationsJobTest {

    @Before
    public void setUp() throws Exception {
        // Runs before each test so that every test starts on a running backend session.
        T2Session.start();
    }

    /** All text a row shows, to find a message in it. */
    static String text(View view) {
        // A view that is neither a TextView nor a ViewGroup adds an empty string, so images and
        // spacers drop out of the result.
        if (view instanceof TextView) return ((TextView) view).getText().toString();
        StringBuilder out = new StringBuilder();
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            // Appends a space after each child; for example, a row whose children read "Ana" and
            // "started following you" gives "Ana started following you ", so contains checks work
            // across child views.
            for (int i = 0; i < group.getChildCount(); i++) out.append(text(group.getChildAt(i))).append(' ');
        }
        return out.toString();
    }

    @Test
    public void aNewFollowerShowsInTheListAndATapMarksItSeen() throws Exception {
        String me = T2Session.account("nora");
        String fan = T2Session.account("fan1");
        // The fan follows me by posting my social token, which gives me a new-follower
        // notification before the list opens.
        T2Session.post("followUser", fan, "social_token=" + T2Session.socialToken(me));
        T2Session.openMainAs(me);

        NotificationActivity activity = Robolectric.buildActivity(NotificationActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_profile_list);
        // Rows bind after the list request returns, so the test waits for a first row that also
        // carries the follower text.
        assertTrue(LocalBackend.await(() -> list.getChildCount() > 0 && text(list.getChildAt(0)).contains("started following you")));

        list.getChildAt(0).performClick();
        assertTrue(LocalBackend.await(() -> {
            try {
                // Reads the first entry of the dynamic notifications array back from the backend,
                // which should be the follower row just tapped.
                JsonObject first = T2Session.post("getInAppNotifications", me, "").getAsJsonObject("result")
                        .getAsJsonObject("in_app_notifications").getAsJsonArray("dynamic").get(0).getAsJsonObject();
                return first.get("seen").getAsBoolean();
            } catch (Exception e) {
                // Rethrown unchecked because the await condition cannot throw checked exceptions;
                // an assertion error fails the test at once instead of polling on.
                throw new AssertionError(e);
            }
        }));
    }

    /** With nothing to tell, the list shows its empty view; the page's back button leaves it. */
    @Test
    public void withNothingToTellTheListShowsItsEmptyView() throws Exception {
        T2Session.openMainAs(T2Session.account("quiet1"));
        NotificationActivity activity = Robolectric.buildActivity(NotificationActivity.class).setup().get();
        // The empty view becomes visible only after the list request returns with no rows.
        assertTrue(LocalBackend.await(() -> activity.findViewById(R.id.empty_view_container).getVisibility() == View.VISIBLE));
        LocalBackend.tap(activity.findViewById(R.id.header_back));
        assertTrue(activity.isFinishing());
    }

    /** Two people join with my invitation code: both rows show their text, and opening the list marks them seen on the backend. */
    @Test
    public void introductionRowsShowAndOpeningTheListMarksThemSeen() throws Exception {
        String me = T2Session.account("inviter");
        // Registering the inviter returns the user_code that the guests give below as their
        // ref_number.
        String code = T2Session.post("register", me, "full_name=Inviter").getAsJsonObject("result").getAsJsonObject("user").get("user_code").getAsString();
        for (String name : new String[]{"Guest One", "Guest Two"}) {
            // The id_token is the name with spaces turned to underscores plus System.nanoTime, so
            // each run signs in a fresh guest.
            String guest = T2Session.post("verifyGoogleSignIn", null, "id_token=" + name.replace(' ', '_') + System.nanoTime())
                    .getAsJsonObject("result").get("token").getAsString();
            // Spaces become '+' in the form-encoded body, so the guest is registered as "Guest
            // One" or "Guest Two".
            T2Session.post("register", guest, "full_name=" + name.replace(' ', '+') + "&ref_number=" + code);
        }
        T2Session.openMainAs(me);
        NotificationActivity activity = Robolectric.buildActivity(NotificationActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_profile_list);
        // Exactly two rows, one for each guest who registered with the code.
        assertTrue(LocalBackend.await(() -> list.getChildCount() == 2));
        // The newest row comes first: the guest registered last is at position 0. Each assertion
        // message is the row's text, so a failure shows what was on screen.
        assertTrue(text(list.getChildAt(0)), text(list.getChildAt(0)).contains("Guest Two joined with your invitation code."));
        assertTrue(text(list.getChildAt(1)), text(list.getChildAt(1)).contains("Guest One joined with your invitation code."));
        com.google.gson.JsonArray rows = T2Session.post("getInAppNotifications", me, "").getAsJsonObject("result")
                .getAsJsonObject("in_app_notifications").getAsJsonArray("dynamic");
        // No row was tapped here, so both seen flags must have been set by opening the list.
        assertTrue(rows.toString(), rows.get(0).getAsJsonObject().get("seen").getAsBoolean() && rows.get(1).getAsJsonObject().get("seen").getAsBoolean());
    }

    /** A private profile's follow request binds as the list's pinned row (the row kind that crashed). */
    @Test
    public void aFollowRequestRowShowsItsRequester() throws Exception {
        String me = T2Session.account("shy1");
        // A private profile turns the follow below into a request, which the list shows as its
        // pinned row.
        T2Session.post("changePrivacy", me, "type=private");
        T2Session.post("followUser", T2Session.account("asker1"), "social_token=" + T2Session.socialToken(me));
        T2Session.openMainAs(me);
        NotificationActivity activity = Robolectric.buildActivity(NotificationActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_profile_list);
        assertTrue(LocalBackend.await(() -> list.getChildCount() > 0 && text(list.getChildAt(0)).contains("1 follow request(s)")));
    }

    /** A push of a new track, while the app is open, shows the track over the main screen; its close icon dismisses it. */
    @Test
    public void aPushedNewTrackShowsUntilItsCloseIsTapped() throws Exception {
        T2Session.openMainAs(T2Session.account("pushed1"));
        android.os.Bundle push = new android.os.Bundle();
        push.putString("new_type", "newTrack");
        push.putString("trackId", "1");
        push.putString("artistId", "1");
        MyApplication.handleNewType(push);   // as MyFirebaseMessagingService hands a push on
        TrackNotificationDialog[] shown = new TrackNotificationDialog[1];
        // The assignment inside the condition keeps the dialog that was found, and only a dialog
        // still showing counts.
        assertTrue(LocalBackend.await(() -> (shown[0] = (TrackNotificationDialog) ShadowDialog.getShownDialogs().stream()
                .filter(d -> d instanceof TrackNotificationDialog && d.isShowing()).findFirst().orElse(null)) != null));
        assertEquals("First Light", shown[0].trackNameText.getText().toString());
        LocalBackend.tap(shown[0].closeImage);
        // Checked straight after the tap, with no wait, so the close icon must dismiss the dialog
        // synchronously.
        assertTrue(!shown[0].isShowing());
    }

    /** A push of a collection section, while the app is open, opens that section's collections under its title. */
    @Test
    public void aPushedCollectionSectionOpensItsCollections() throws Exception {
        net.welretro.android.activities.MainActivity main = T2Session.openMainAs(T2Session.account("pushed2"));
        android.os.Bundle push = new android.os.Bundle();
        push.putString("new_type", "collection_section");
        // The section arrives as a JSON string in the push, as it would in message data; its title
        // is what the page should show.
        push.putString("collection_section", "{\"type\":\"featured\",\"title\":\"Featured\",\"show_more\":true}");
        MyApplication.handleNewType(push);
        app.collection.CollectionListFragment3[] page = new app.collection.CollectionListFragment3[1];
        // The page must be found and also resumed, so its views exist before the title is read.
        assertTrue(LocalBackend.await(() -> (page[0] = JobsSession.find(main.getSupportFragmentManager(), app.collection.CollectionListFragment3.class)) != null
                && page[0].isResumed()));
        assertEquals("Featured", page[0].titleView.getText().toString());
    }
}
