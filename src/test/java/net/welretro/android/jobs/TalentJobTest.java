package net.welretro.android.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import net.welretro.android.LocalBackend;
import net.welretro.android.R;
import net.welretro.android.activities.TalentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.talent.AllArtistTalentFragment;

/** Job 22: the talent screen shows its placeholder artists and opens the full artist list. */
@RunWith(RobolectricTestRunner.class)
public class TalentJobTest {
    @Test
    public void talentHomeShowsPlaceholdersAndOpensAllArtists() throws Exception {
        T8Session.signIn("Talent Fan");
        TalentActivity talent = Robolectric.buildActivity(TalentActivity.class).setup().get();
        RecyclerView chooser = talent.findViewById(R.id.rec_chooserCourse);
        assertEquals(5, chooser.getAdapter().getItemCount());
        talent.findViewById(R.id.crd_chooserCourse).performClick();
        assertTrue(LocalBackend.await(() -> talent.getSupportFragmentManager().findFragmentById(R.id.frm_talentContainer) instanceof AllArtistTalentFragment));
        Fragment all = talent.getSupportFragmentManager().findFragmentById(R.id.frm_talentContainer);
        RecyclerView artists = all.getView().findViewById(R.id.rec_artists);
        assertEquals(30, artists.getAdapter().getItemCount());
    }
}
