/*
 * Drives the talent screen in Robolectric against the local backend. Each test signs a new account
 * in through T8Session, builds TalentActivity, taps the chooser card and waits until
 * AllArtistTalentFragment fills the container frame. From there the tests either tap the first
 * artist to reach ArtistProfileFragment and its report sheet, or scroll a list and read its
 * visible positions. A RecyclerView binds no rows until T8Session.layout sizes it to 1080×1920, so
 * every row tap and position check comes after a layout call. Steps that finish later are checked
 * through LocalBackend.await, which returns whether its condition came true.
 */
package net.welretro.android.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import net.welretro.android.LocalBackend;
import net.welretro.android.R;
import net.welretro.android.activities.TalentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.talent.AllArtistTalentFragment;

/** Job 22: the talent screen shows its placeholder artists and opens the full artist list. */
@RunWith(RobolectricTestRunner.class)
public class TalentJobTest {
    @Test
    public void talentHomeShowsPlaceholdersAndOpensAllArtists() throws Exception {
        // signIn also starts the backend and drops the AppDatabase singleton, so each test begins
        // with an empty database and a new account.
        T8Session.signIn("Talent Fan");
        // start waits until the splash starts MainActivity, then destroys the splash if it is
        // finishing. Its returned intent is not used here.
        T8Session.start();   // keeps the report reasons
        TalentActivity talent = Robolectric.buildActivity(TalentActivity.class).setup().get();
        RecyclerView chooser = talent.findViewById(R.id.rec_chooserCourse);
        // getItemCount is read straight from the adapter, so no layout is needed for this count.
        assertEquals(5, chooser.getAdapter().getItemCount());
        talent.findViewById(R.id.crd_chooserCourse).performClick();
        // The card click replaces the fragment in frm_talentContainer. assertTrue fails the test
        // if await gave up before the grid fragment arrived.
        assertTrue(LocalBackend.await(() -> talent.getSupportFragmentManager().findFragmentById(R.id.frm_talentContainer) instanceof AllArtistTalentFragment));
        Fragment all = talent.getSupportFragmentManager().findFragmentById(R.id.frm_talentContainer);
        RecyclerView artists = all.getView().findViewById(R.id.rec_artists);
        assertEquals(30, artists.getAdapter().getItemCount());

        // An artist of the grid opens its page (it crashed on the toolbar views its layout lacked), covering the grid, with its tracks.
        T8Session.layout(artists);
        LocalBackend.tap(artists.findViewHolderForAdapterPosition(0).itemView);
        assertTrue(LocalBackend.await(() -> talent.getSupportFragmentManager().findFragmentById(R.id.frm_talentContainer) instanceof app.talent.ArtistProfileFragment));
        // assertSame requires the profile to hold the very Artist object of row 0 under
        // "artistObject", not merely an equal one.
        assertSame(((app.ui.adapters.ArtistListAdapter) artists.getAdapter()).artists.get(0),
                talent.getSupportFragmentManager().findFragmentById(R.id.frm_talentContainer).getArguments().getParcelable("artistObject"));
        View page = talent.getSupportFragmentManager().findFragmentById(R.id.frm_talentContainer).getView();
        // A non-null background means the profile page paints over the grid beneath it.
        assertTrue(page.getBackground() != null);
        assertEquals(30, ((RecyclerView) page.findViewById(R.id.rec_artistTracks)).getAdapter().getItemCount());

        // Its options → Report opens the report sheet (it crashed on the sheet header its layout lacked), which sends the chosen reason.
        LocalBackend.tap(page.findViewById(R.id.img_option));
        // The options tap shows a popup window, which is reached through the application's shadow.
        // Its lin_errorReport row is the Report entry.
        LocalBackend.tap(org.robolectric.Shadows.shadowOf(talent.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.lin_errorReport));
        // Runs the pending sheet transaction now, so that find can see the sheet in the fragment
        // managers.
        talent.getSupportFragmentManager().executePendingTransactions();
        // find descends into child fragment managers, so the sheet is found at whatever depth it
        // was added.
        sheets.ArtistReportSheet sheet = T3Session.find(talent.getSupportFragmentManager(), sheets.ArtistReportSheet.class);
        T8Session.layout(sheet.reportList);
        // Tapping the first reason opens a dialog. The test then taps its txt_negative button and
        // expects the thanks toast.
        LocalBackend.tap(sheet.reportList.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.txt_title));
        LocalBackend.tap(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.txt_negative));
        // The toast carries a custom view, so its text is read from the txt_title inside that
        // view.
        assertTrue(LocalBackend.await(() -> ShadowToast.getLatestToast() != null && ((TextView) ShadowToast.getLatestToast().getView()
                .findViewById(R.id.txt_title)).getText().toString().startsWith("Thanks, your report")));
    }

    /** An artist's page scrolls down to its last track. */
    @Test
    public void artistPageScrollsToItsLastTrack() throws Exception {
        // This test and the next one skip T8Session.start. They build TalentActivity directly
        // after signing in.
        T8Session.signIn("Talent Browser");
        TalentActivity talent = Robolectric.buildActivity(TalentActivity.class).setup().get();
        talent.findViewById(R.id.crd_chooserCourse).performClick();
        assertTrue(LocalBackend.await(() -> talent.getSupportFragmentManager().findFragmentById(R.id.frm_talentContainer) instanceof AllArtistTalentFragment));
        RecyclerView artists = talent.getSupportFragmentManager().findFragmentById(R.id.frm_talentContainer).getView().findViewById(R.id.rec_artists);
        T8Session.layout(artists);
        LocalBackend.tap(artists.findViewHolderForAdapterPosition(0).itemView);
        assertTrue(LocalBackend.await(() -> talent.getSupportFragmentManager().findFragmentById(R.id.frm_talentContainer) instanceof app.talent.ArtistProfileFragment));
        RecyclerView tracks = talent.getSupportFragmentManager().findFragmentById(R.id.frm_talentContainer).getView().findViewById(R.id.rec_artistTracks);
        // scrollToPosition only records the target row. The layout on the next line applies it.
        tracks.scrollToPosition(29);
        T8Session.layout(tracks);
        // Row 29 is the last of 30, so a 1-pixel scroll finds nothing further to reveal, and the
        // last visible position must stay 29.
        tracks.scrollBy(0, 1);
        assertEquals(29, ((LinearLayoutManager) tracks.getLayoutManager()).findLastVisibleItemPosition());
    }

    /** The "All artists" tab: scrolled past its first rows, its scroll-to-top button shows and brings row 0 back. */
    @Test
    public void allArtistsScrollToTop() throws Exception {
        T8Session.signIn("Talent Scroller");
        TalentActivity talent = Robolectric.buildActivity(TalentActivity.class).setup().get();
        talent.findViewById(R.id.crd_chooserCourse).performClick();
        assertTrue(LocalBackend.await(() -> talent.getSupportFragmentManager().findFragmentById(R.id.frm_talentContainer) instanceof AllArtistTalentFragment));
        View root = talent.getSupportFragmentManager().findFragmentById(R.id.frm_talentContainer).getView();
        RecyclerView artists = root.findViewById(R.id.rec_artists);
        // Same pattern as the track list: the target row is recorded, the list is laid out, then
        // scrolled by one pixel.
        artists.scrollToPosition(29);
        T8Session.layout(artists);
        artists.scrollBy(0, 1);
        FloatingActionButton fab = root.findViewById(R.id.fab_scroll_to_top);
        // Once the list has left row 0, the scroll-to-top button must be visible.
        assertEquals(View.VISIBLE, fab.getVisibility());
        fab.performClick();
        // A second layout applies the button's jump before the first visible position is read.
        T8Session.layout(artists);
        assertEquals(0, ((LinearLayoutManager) artists.getLayoutManager()).findFirstVisibleItemPosition());
    }
}
