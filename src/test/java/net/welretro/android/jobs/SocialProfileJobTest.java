package net.welretro.android.jobs;

import static org.junit.Assert.assertEquals;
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
        View view = list.findViewById(id);
        return view != null ? view : main.findViewById(id);
    }

    @Test
    public void followingAPrivateProfileSendsARequestItsOwnerSees() throws Exception {
        String me = T2Session.account("mina");
        String owner = T2Session.account("hidden1");
        T2Session.post("changePrivacy", owner, "type=private");
        T2Session.post("followUser", owner, "social_token=" + T2Session.socialToken(me));
        MainActivity main = T2Session.openMainAs(me);

        // The follower's notification opens their profile.
        NotificationActivity list = Robolectric.buildActivity(NotificationActivity.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.recycler_profile_list);
        assertTrue(LocalBackend.await(() -> rows.getChildCount() > 0));
        rows.getChildAt(0).performClick();
        View[] follow = new View[1];
        assertTrue(LocalBackend.await(() -> (follow[0] = shown(main, list, R.id.follow_button)) != null
                && follow[0].getVisibility() == View.VISIBLE));

        follow[0].performClick();
        assertTrue(LocalBackend.await(() -> shown(main, list, R.id.profile_request_layout).getVisibility() == View.VISIBLE));
        assertEquals("mina", T2Session.post("getFollowRequests", owner, "").getAsJsonObject("result")
                .getAsJsonArray("follow_requests").get(0).getAsJsonObject().get("username").getAsString());
    }
    /** A profile's followers count opens its followers list under a titled header, listing who follows it. */
    @Test
    public void followersCountOpensTheFollowersList() throws Exception {
        String me = T2Session.account("sara");
        String owner = T2Session.account("open1");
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
        assertTrue(LocalBackend.await(() -> (page[0] = found(main, list)) != null && page[0].items.size() == 1));
        assertEquals(page[0].getTitle(), ((TextView) page[0].getView().findViewById(R.id.header_title)).getText().toString());
    }

    static FollowersFragment found(MainActivity main, NotificationActivity list) {
        FollowersFragment f = JobsSession.find(list.getSupportFragmentManager(), FollowersFragment.class);
        return f != null ? f : JobsSession.find(main.getSupportFragmentManager(), FollowersFragment.class);
    }
}
