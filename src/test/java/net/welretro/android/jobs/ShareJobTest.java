package net.welretro.android.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.google.gson.Gson;

import app.dialog2.ValuePairDialog;
import app.screens.ArtistFragment;

import net.welretro.android.LocalBackend;
import net.welretro.android.R;
import net.welretro.android.activities.MainActivity;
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
        Intent[] next = new Intent[1];
        LocalBackend.await(() -> {
            Intent i;
            while ((i = shadowOf(main).getNextStartedActivity()) != null) {
                if (what.equals(i.getAction()) || what instanceof Class
                        && i.getComponent() != null && ((Class<?>) what).getName().equals(i.getComponent().getClassName())) next[0] = i;
            }
            return next[0] != null;
        });
        return next[0];
    }

    @Test
    public void introductionDialogOpensShareAppWithTheReferralCounts() throws Exception {
        T3Session.signIn("referrer");
        MainActivity main = T3Session.main();
        ValuePairDialog[] shown = new ValuePairDialog[1];
        assertTrue(LocalBackend.await(() -> (shown[0] = (ValuePairDialog) ShadowDialog.getShownDialogs().stream()
                .filter(d -> d instanceof ValuePairDialog).findFirst().orElse(null)) != null));
        ValuePairDialog dialog = shown[0];
        assertEquals("3", dialog.secondValueView.getText().toString());
        dialog.actionView.performClick();
        Intent intent = started(main, ShareAppActivity.class);
        assertNotNull(intent);

        ShareAppActivity share = Robolectric.buildActivity(ShareAppActivity.class, intent).setup().get();
        assertTrue(LocalBackend.await(() -> "3".equals(share.balanceText.getText().toString())));
        assertEquals("0", share.noteText.getText().toString());

        share.requestButton.performClick();
        assertTrue(LocalBackend.await(() -> share.requestButton.isEnabled() && ShadowToast.getLatestToast() != null));
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(R.id.txt_share_count);
        assertTrue(toast.getText().toString().contains("Join me"));
    }

    @Test
    public void aSharedArtistLinkOpensTheArtistPageOnResume() throws Exception {
        T3Session.signIn("sharer");
        MainActivity main = T3Session.main();
        Artist artist = new Gson().fromJson(T3Session.post("getArtistData", "artist_id=4")
                .getAsJsonObject("result").get("artist"), Artist.class);
        main.homeFragment.onArtistClick(artist);
        ArtistFragment[] page = new ArtistFragment[1];
        assertTrue(LocalBackend.await(() -> (page[0] = T3Session.find(main.getSupportFragmentManager(), ArtistFragment.class)) != null));
        page[0].shareButton.performClick();
        Intent chooser = started(main, Intent.ACTION_CHOOSER);
        assertNotNull(chooser);
        String link = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(link, link.contains("/a/"));

        // The splash keeps a link of the share host for the main screen, which opens it on resume.
        T3Session.signIn("friend");
        Context app = MyApplication.appContext;
        app.getSharedPreferences("generalSharedPref", Context.MODE_PRIVATE).edit().putString("shareUrl", link).commit();
        MainActivity other = T3Session.main();
        ArtistFragment[] opened = new ArtistFragment[1];
        assertTrue(LocalBackend.await(() -> (opened[0] = T3Session.find(other.getSupportFragmentManager(), ArtistFragment.class)) != null
                && opened[0].artist.getId() == 4));
        assertNull(app.getSharedPreferences("generalSharedPref", Context.MODE_PRIVATE).getString("shareUrl", null));
    }

    @Test
    public void anUnknownShareTokenOpensNothingAndIsDropped() throws Exception {
        T3Session.signIn("clicker");
        Context app = MyApplication.appContext;
        app.getSharedPreferences("generalSharedPref", Context.MODE_PRIVATE).edit()
                .putString("shareUrl", "https://" + app.getString(R.string.share_link_host) + "/c/nosuchtoken").commit();
        MainActivity main = T3Session.main();
        LocalBackend.await(() -> !main.homeFragment.items.isEmpty());
        assertNull(T3Session.find(main.getSupportFragmentManager(), app.collection.CollectionFragment.class));
        assertNull(app.getSharedPreferences("generalSharedPref", Context.MODE_PRIVATE).getString("shareUrl", null));
    }
}
