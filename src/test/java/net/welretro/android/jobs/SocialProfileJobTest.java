/*
 * Robolectric tests of social profiles against LocalBackend. Accounts are made and linked through
 * T2Session posts, and the main screen and a NotificationActivity are built. The tests then tap
 * through profile pages, follower and request lists, menus and edit screens, and check the views
 * or the backend's replies. setUp runs T2Session.start before each test. A profile page may be
 * added to either the notification screen or the main screen, so the helpers shown, opened and
 * found search the notification screen first and then the main screen; opened and pageOf also walk
 * nested child fragment managers.
 */
package net.welretro.android.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.screens.FollowersFragment;

import net.welretro.android.LocalBackend;
import net.welretro.android.R;
import net.welretro.android.activities.MainActivity;
import net.welretro.android.activities.NotificationActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 13: social profiles, following and follow requests. */
@RunWith(RobolectricTestRunner.class)
public class SocialProfileJobTest {

    @Before
    public void setUp() throws Exception {
        T2Session.start();
    }

    /** The view in whichever screen the profile page was added to. */
    static View shown(MainActivity main, NotificationActivity list, int id) {
        // The notification screen is searched first, and the main screen only when the id isn't
        // found there.
        View view = list.findViewById(id);
        return view != null ? view : main.findViewById(id);
    }

    @Test
    public void followingAPrivateProfileSendsARequestItsOwnerSees() throws Exception {
        String me = T2Session.account("mina");
        String owner = T2Session.account("hidden1");
        // The owner is made private and then follows me. My notification list therefore gets a row
        // for the owner, and following back must turn into a request.
        T2Session.post("changePrivacy", owner, "type=private");
        T2Session.post("followUser", owner, "social_token=" + T2Session.socialToken(me));
        MainActivity main = T2Session.openMainAs(me);

        // The follower's notification opens their profile.
        NotificationActivity list = Robolectric.buildActivity(NotificationActivity.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.recycler_profile_list);
        assertTrue(LocalBackend.await(() -> rows.getChildCount() > 0));
        // Tapping the first row opens the owner's profile, in whichever screen it is added.
        rows.getChildAt(0).performClick();
        View[] follow = new View[1];
        // Waits until the follow button exists and is visible before tapping it.
        assertTrue(LocalBackend.await(() -> (follow[0] = shown(main, list, R.id.follow_button)) != null
                && follow[0].getVisibility() == View.VISIBLE));

        follow[0].performClick();
        // The click must show the request layout, and the owner's first follow request must come
        // from mina.
        assertTrue(LocalBackend.await(() -> shown(main, list, R.id.profile_request_layout).getVisibility() == View.VISIBLE));
        assertEquals("mina", T2Session.post("getFollowRequests", owner, "").getAsJsonObject("result")
                .getAsJsonArray("follow_requests").get(0).getAsJsonObject().get("username").getAsString());
    }
    /** A profile's followers count opens its followers list under a titled header, listing who follows it; a row opens that follower's profile. */
    @Test
    public void followersCountOpensTheFollowersList() throws Exception {
        String me = T2Session.account("sara");
        String owner = T2Session.account("open1");
        // The two accounts follow each other, so my notification list has a row for the owner, and
        // the owner has exactly one follower: me.
        T2Session.post("followUser", me, "social_token=" + T2Session.socialToken(owner));
        T2Session.post("followUser", owner, "social_token=" + T2Session.socialToken(me));
        MainActivity main = T2Session.openMainAs(me);
        NotificationActivity list = Robolectric.buildActivity(NotificationActivity.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.recycler_profile_list);
        assertTrue(LocalBackend.await(() -> rows.getChildCount() > 0));
        rows.getChildAt(0).performClick();
        assertTrue(LocalBackend.await(() -> shown(main, list, R.id.profile_followers) != null));
        shown(main, list, R.id.profile_followers).performClick();
        FollowersFragment[] page = new FollowersFragment[1];
        // The list must hold exactly one item, the only follower.
        assertTrue(LocalBackend.await(() -> (page[0] = found(main, list)) != null && page[0].items.size() == 1));
        // The header's title text must equal the fragment's own getTitle.
        assertEquals(page[0].getTitle(), ((TextView) page[0].getView().findViewById(R.id.header_title)).getText().toString());
        // Lays out the list so that a view holder exists for position 0.
        T8Session.layout(page[0].recyclerView);
        LocalBackend.tap(page[0].recyclerView.findViewHolderForAdapterPosition(0).itemView);
        // Tapping that follower's row must open my profile, matched by my social token.
        String mine = T2Session.socialToken(me);
        assertTrue(LocalBackend.await(() -> opened(main, list, mine)));
    }

    /** A request is accepted from its row's labelled button and a later one rejected; two requests make one row that opens the requests page. */
    @Test
    public void followRequestsAreAnsweredFromTheNotificationList() throws Exception {
        String me = T2Session.account("shy2");
        // Only the private account gets requests. The first asker's request makes the single row
        // that is read below.
        T2Session.post("changePrivacy", me, "type=private");
        String first = T2Session.account("asker2"), second = T2Session.account("asker3");
        T2Session.post("followUser", first, "social_token=" + T2Session.socialToken(me));
        MainActivity main = T2Session.openMainAs(me);
        // The row's name_view carries the accept label and its caption_view the reject label, so
        // each label is checked before it is tapped.
        TextView accept = firstRow(Robolectric.buildActivity(NotificationActivity.class).setup().get()).findViewById(R.id.name_view);
        assertEquals(main.getString(R.string.follow_request_accept), accept.getText().toString());
        LocalBackend.tap(accept);
        String firstToken = T2Session.socialToken(first);
        // Accepting empties the request list and adds the asker to my followers, which is checked
        // as a substring of the followers JSON.
        assertTrue(LocalBackend.await(() -> requests(me) == 0 && followers(me).contains(firstToken)));

        T2Session.post("followUser", second, "social_token=" + T2Session.socialToken(me));
        // A fresh notification screen is built so that it lists the second asker's new request.
        TextView reject = firstRow(Robolectric.buildActivity(NotificationActivity.class).setup().get()).findViewById(R.id.caption_view);
        assertEquals(main.getString(R.string.follow_request_reject), reject.getText().toString());
        LocalBackend.tap(reject);
        assertTrue(LocalBackend.await(() -> requests(me) == 0));
        // Rejecting leaves the second asker out of my followers.
        assertFalse(followers(me).contains(T2Session.socialToken(second)));

        // With two pending requests the list shows them as one row. Tapping that row adds
        // FollowRequestsFragment to the notification screen's manager, holding both items.
        T2Session.post("followUser", first, "social_token=" + T2Session.socialToken(me));
        T2Session.post("followUser", second, "social_token=" + T2Session.socialToken(me));
        NotificationActivity list = Robolectric.buildActivity(NotificationActivity.class).setup().get();
        LocalBackend.tap(firstRow(list));
        requests.FollowRequestsFragment[] page = new requests.FollowRequestsFragment[1];
        assertTrue(LocalBackend.await(() -> (page[0] = JobsSession.find(list.getSupportFragmentManager(), requests.FollowRequestsFragment.class)) != null
                && page[0].items.size() == 2));
        T8Session.layout(page[0].recyclerView);
        // Tapping the first request must open that asker's profile; the asker's token is read from
        // the item at position 0.
        LocalBackend.tap(page[0].recyclerView.findViewHolderForAdapterPosition(0).itemView);
        String asker = ((net.welretro.android.struct.SocialProfile) page[0].items.get(0)).getToken();
        assertTrue(LocalBackend.await(() -> opened(main, list, asker)));
    }

    /** The first row of a notification list once it shows. */
    static View firstRow(NotificationActivity list) throws Exception {
        RecyclerView rows = list.findViewById(R.id.recycler_profile_list);
        // Fails the test if the list never gets a row.
        assertTrue(LocalBackend.await(() -> rows.getChildCount() > 0));
        return rows.getChildAt(0);
    }

    /**
     * Gives the number of pending follow requests on the backend for this account, which is 0 once
     * each request has been answered.
     */
    static int requests(String token) {
        return list("getFollowRequests", token).getAsJsonArray("follow_requests").size();
    }

    /**
     * Returns the followers array as JSON text, so callers test membership by whether a social
     * token appears in it.
     */
    static String followers(String token) {
        return list("getFollowers", token).getAsJsonArray("followers").toString();
    }

    /** The backend's reply (its result) to this account's request. */
    static com.google.gson.JsonObject list(String endpoint, String token) {
        try {
            return T2Session.post(endpoint, token, "").getAsJsonObject("result");
        } catch (Exception e) {
            // Checked exceptions from the post become AssertionError, so the helpers built on list
            // declare none and a failed request fails the test.
            throw new AssertionError(e);
        }
    }

    /** Whether a profile page of this social token is open, in either screen. */
    static boolean opened(MainActivity main, NotificationActivity list, String socialToken) {
        // The notification screen is searched first, then the main screen.
        return opened(list.getSupportFragmentManager(), socialToken) || opened(main.getSupportFragmentManager(), socialToken);
    }

    static boolean opened(androidx.fragment.app.FragmentManager manager, String socialToken) {
        for (androidx.fragment.app.Fragment f : manager.getFragments()) {
            // A page counts only once its profileResponse is set and its profile's token matches,
            // so a page that is still loading does not count as opened yet.
            if (f instanceof app.profile.ProfileFragment && ((app.profile.ProfileFragment) f).profileResponse != null
                    && socialToken.equals(((app.profile.ProfileFragment) f).profileResponse.getSocialProfile().getToken())) return true;
            // Child managers are searched only for added fragments, because
            // getChildFragmentManager throws for a fragment not attached to a host.
            if (f.isAdded() && opened(f.getChildFragmentManager(), socialToken)) return true;
        }
        return false;
    }

    /**
     * A followers page may be added to either screen, and the one in the notification screen is
     * preferred.
     */
    static FollowersFragment found(MainActivity main, NotificationActivity list) {
        FollowersFragment f = JobsSession.find(list.getSupportFragmentManager(), FollowersFragment.class);
        return f != null ? f : JobsSession.find(main.getSupportFragmentManager(), FollowersFragment.class);
    }

    /** The own profile: its medals open; its menu's privacy switch, the social name and a username (one the code rejects is refused) reach the backend. */
    @Test
    public void ownProfileMedalsAndANewUsername() throws Exception {
        String me = T2Session.account("sara");
        MainActivity main = T2Session.openMainAs(me);
        // Opens my own profile in the main screen's active child fragment manager.
        app.ui.FragmentNavigator.openProfile(app.ui2.FragmentNav.getActiveChildManager(main.getSupportFragmentManager()), T2Session.socialToken(me));
        View[] medals = new View[1];
        // Waits for both the medals view and a loaded ProfileFragment before tapping.
        assertTrue(LocalBackend.await(() -> (medals[0] = main.findViewById(R.id.profile_medals_layout)) != null
                && JobsSession.find(main.getSupportFragmentManager(), app.profile.ProfileFragment.class).profileResponse != null));
        medals[0].performClick();
        // Robolectric records the started intent without launching it, so this screen and each
        // later one is built by hand from that intent.
        net.welretro.android.activities.AllMedalActivity medalPage = Robolectric.buildActivity(net.welretro.android.activities.AllMedalActivity.class,
                org.robolectric.Shadows.shadowOf(main).getNextStartedActivity()).setup().get();
        RecyclerView medalList = medalPage.findViewById(R.id.medal_list);
        // The medals page must fill its list with at least one medal.
        assertTrue(LocalBackend.await(() -> medalList.getAdapter() != null && medalList.getAdapter().getItemCount() > 0));

        // The menu's privacy switch, confirmed, makes the profile private on the backend.
        profile(main).getView().findViewById(R.id.img_cover).performClick();
        app.dialogs2.SocialProfileMenuDialog[] menu = new app.dialogs2.SocialProfileMenuDialog[1];
        assertTrue(LocalBackend.await(() -> (menu[0] = JobsSession.find(main.getSupportFragmentManager(), app.dialogs2.SocialProfileMenuDialog.class)) != null
                && menu[0].getView() != null));
        // The privacy row raises a confirmation dialog whose txtAction button confirms, after
        // which the backend's is_private must turn true.
        menu[0].getView().findViewById(R.id.privacyRow).performClick();
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.txtAction).performClick();
        assertTrue(LocalBackend.await(() -> profileOf(me).get("is_private").getAsBoolean()));

        profile(main).getView().findViewById(R.id.profile_edit_layout).performClick();
        net.welretro.android.activities.profile.EditSocialProfileActivity edit = Robolectric.buildActivity(
                net.welretro.android.activities.profile.EditSocialProfileActivity.class,
                org.robolectric.Shadows.shadowOf(main).getNextStartedActivity()).setup().get();
        // The name row opens the screen that sets the social name, and saving must reach the
        // backend's social_profile.name.
        edit.findViewById(R.id.row_name).performClick();
        net.welretro.android.activities.profile.EditNameAndSocialNameActivity socialName = Robolectric.buildActivity(
                net.welretro.android.activities.profile.EditNameAndSocialNameActivity.class,
                org.robolectric.Shadows.shadowOf(edit).getNextStartedActivity()).setup().get();
        socialName.nameInput.setText("Sara B.");
        socialName.saveButton.performClick();
        assertTrue(LocalBackend.await(() -> "Sara B.".equals(profileOf(me).getAsJsonObject("social_profile").get("name").getAsString())));

        edit.findViewById(R.id.row_username).performClick();
        net.welretro.android.activities.profile.EditSocialProfileUserNameActivity name = Robolectric.buildActivity(
                net.welretro.android.activities.profile.EditSocialProfileUserNameActivity.class,
                org.robolectric.Shadows.shadowOf(edit).getNextStartedActivity()).setup().get();
        // A username with a space is refused on the spot: the error view shows
        // username_error_space right after the click, with no backend wait.
        name.userNameInput.setText("sara b");
        name.saveButton.performClick();
        assertEquals(name.getString(R.string.username_error_space), name.errorView.getText().toString());
        // A name with an underscore is accepted, and the backend's username must become sara_b.
        name.userNameInput.setText("sara_b");
        name.saveButton.performClick();
        assertTrue(LocalBackend.await(() -> "sara_b".equals(profileOf(me).getAsJsonObject("social_profile").get("username").getAsString())));
    }

    /** Another's profile menu holds no owner rows (edit, privacy); its report row opens the report screen for that profile. */
    @Test
    public void anothersProfileMenuReportsAndCantEdit() throws Exception {
        String me = T2Session.account("reza");
        String other = T2Session.account("other5");
        MainActivity main = T2Session.openMainAs(me);
        app.ui.FragmentNavigator.openProfile(app.ui2.FragmentNav.getActiveChildManager(main.getSupportFragmentManager()), T2Session.socialToken(other));
        assertTrue(LocalBackend.await(() -> profile(main) != null && profile(main).profileResponse != null));
        LocalBackend.tap(profile(main).getView().findViewById(R.id.img_cover));
        app.dialogs2.SocialProfileMenuDialog[] menu = new app.dialogs2.SocialProfileMenuDialog[1];
        assertTrue(LocalBackend.await(() -> (menu[0] = JobsSession.find(main.getSupportFragmentManager(), app.dialogs2.SocialProfileMenuDialog.class)) != null
                && menu[0].getView() != null));
        // isShown is false when the view or any of its ancestors is not visible, so neither owner
        // row may be on screen.
        assertFalse(menu[0].getView().findViewById(R.id.editRow).isShown());
        assertFalse(menu[0].getView().findViewById(R.id.privacyRow).isShown());
        // The report row must start ProfileReportActivity, carrying the other account's
        // SocialProfile under the "social_profile" extra.
        LocalBackend.tap(menu[0].getView().findViewById(R.id.reportRow));
        android.content.Intent report = org.robolectric.Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(net.welretro.android.activities.brilavioActivities.ProfileReportActivity.class.getName(), report.getComponent().getClassName());
        assertEquals(T2Session.socialToken(other), ((net.welretro.android.struct.SocialProfile) report.getParcelableExtra("social_profile")).getToken());
    }

    /** A second profile opened after a first binds none of the first's data (nor its token) while its own loads. */
    @Test
    public void aSecondProfileShowsNoneOfTheFirstsWhileItLoads() throws Exception {
        String me = T2Session.account("tara");
        String first = T2Session.socialToken(T2Session.account("first6")), second = T2Session.socialToken(T2Session.account("second6"));
        MainActivity main = T2Session.openMainAs(me);
        androidx.fragment.app.FragmentManager manager = app.ui2.FragmentNav.getActiveChildManager(main.getSupportFragmentManager());
        app.ui.FragmentNavigator.openProfile(manager, first);
        // The first profile must be fully loaded before the second is opened in the same manager.
        assertTrue(LocalBackend.await(() -> opened(main.getSupportFragmentManager(), first)));
        app.ui.FragmentNavigator.openProfile(manager, second);
        // The page is added (its cache read) before the reply to its request is handled.
        manager.executePendingTransactions();
        // pageOf finds the second page by its argument token, whether it has loaded or not. Its
        // response must be either unset or the second profile's own, never the first's.
        app.profile.ProfileFragment page = pageOf(main.getSupportFragmentManager(), second);
        assertTrue(page.profileResponse == null || second.equals(page.profileResponse.getSocialProfile().getToken()));
        // After that, the second page must finish loading.
        assertTrue(LocalBackend.await(() -> opened(main.getSupportFragmentManager(), second)));
    }

    /** A profile opened again shows its cached copy while the fresh one loads. */
    @Test
    public void aProfileOpenedAgainShowsItsCachedCopyWhileItLoads() throws Exception {
        String me = T2Session.account("nika");
        String other = T2Session.socialToken(T2Session.account("cached7"));
        MainActivity main = T2Session.openMainAs(me);
        androidx.fragment.app.FragmentManager manager = app.ui2.FragmentNav.getActiveChildManager(main.getSupportFragmentManager());
        app.ui.FragmentNavigator.openProfile(manager, other);
        // The first opening must finish loading before the profile is opened again.
        assertTrue(LocalBackend.await(() -> opened(main.getSupportFragmentManager(), other)));
        app.ui.FragmentNavigator.openProfile(manager, other);
        manager.executePendingTransactions();
        // This is checked right after the transactions run, with no wait. The content must
        // therefore already show from the cached copy rather than from the fresh reply.
        assertEquals(View.VISIBLE, pageOf(main.getSupportFragmentManager(), other).contentLayout.getVisibility());
    }

    /**
     * Matches a ProfileFragment by its socialProfileToken argument rather than by its loaded
     * response, so a page still loading is found. The search goes depth first into the child
     * managers of added fragments and returns the first match.
     */
    static app.profile.ProfileFragment pageOf(androidx.fragment.app.FragmentManager manager, String socialToken) {
        for (androidx.fragment.app.Fragment f : manager.getFragments()) {
            if (f instanceof app.profile.ProfileFragment && socialToken.equals(f.getArguments().getString("socialProfileToken"))) return (app.profile.ProfileFragment) f;
            app.profile.ProfileFragment inner = f.isAdded() ? pageOf(f.getChildFragmentManager(), socialToken) : null;
            if (inner != null) return inner;
        }
        return null;
    }

    /** An avatar picked on the avatars page (as the avatar row's edit opens it) is set on the backend. */
    @Test
    public void anAvatarPickedIsSet() throws Exception {
        String me = T2Session.account("omid");
        MainActivity main = T2Session.openMainAs(me);
        net.welretro.android.activities.profile.AvatarsActivity avatars = Robolectric.buildActivity(
                net.welretro.android.activities.profile.AvatarsActivity.class).setup().get();
        RecyclerView list = avatars.recyclerView;
        // Waits for the avatars to load, then lays out the list so that position 1 has a view
        // holder to click.
        assertTrue(LocalBackend.await(() -> !avatars.avatars.isEmpty()));
        T8Session.layout(list);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        // Gson's JsonNull is not a JsonPrimitive, so this holds only once the backend's avatar
        // field carries a value.
        assertTrue(LocalBackend.await(() -> profileOf(me).getAsJsonObject("social_profile").get("avatar").isJsonPrimitive()));
    }

    /** The edit screen's avatar row → options → delete, confirmed: the backend drops the avatar. */
    @Test
    public void theAvatarIsRemovedFromTheEditScreen() throws Exception {
        String me = T2Session.account("sima");
        // An avatar is set first so that there is one to delete.
        T2Session.post("setAvatar", me, "avatar_id=1");
        T2Session.openMainAs(me);
        net.welretro.android.activities.profile.EditSocialProfileActivity edit = Robolectric.buildActivity(
                net.welretro.android.activities.profile.EditSocialProfileActivity.class).setup().get();
        // The avatar row opens ProfileOptionsDialog in the edit screen's fragment manager.
        edit.findViewById(R.id.row_avatar).performClick();
        app.dialogs2.ProfileOptionsDialog[] options = new app.dialogs2.ProfileOptionsDialog[1];
        assertTrue(LocalBackend.await(() -> (options[0] = JobsSession.find(edit.getSupportFragmentManager(), app.dialogs2.ProfileOptionsDialog.class)) != null
                && options[0].getView() != null));
        options[0].getView().findViewById(R.id.deleteRow).performClick();
        // Its check is always false and its result unused. The call sits between the delete tap
        // and the read of the latest dialog, whose txtAction button confirms the delete.
        LocalBackend.await(() -> false);
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.txtAction).performClick();
        // After the delete, the backend's avatar field must no longer be a JSON primitive.
        assertTrue(LocalBackend.await(() -> !profileOf(me).getAsJsonObject("social_profile").get("avatar").isJsonPrimitive()));
    }

    /** The backend's getSocialProfile reply (its result) for this account. */
    static com.google.gson.JsonObject profileOf(String token) {
        return list("getSocialProfile", token);
    }

    /**
     * Finds the ProfileFragment in the main screen's manager, and callers check the result for
     * null before using it.
     */
    static app.profile.ProfileFragment profile(MainActivity main) {
        return JobsSession.find(main.getSupportFragmentManager(), app.profile.ProfileFragment.class);
    }
}
