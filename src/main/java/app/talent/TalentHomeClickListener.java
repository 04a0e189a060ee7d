/*
 * Any tap in the home screen's artist row opens AllArtistTalentFragment in frm_talentContainer
 * with no arguments; which artist was tapped is ignored. It uses the fragment's activity field,
 * which is set in onViewCreated.
 */
package app.talent;

import net.welretro.android.R;
import net.welretro.android.struct.Artist;

import utils.AppUtils;
import app.ui.adapters.ArtistListAdapter;

final class TalentHomeClickListener implements ArtistListAdapter.ArtistClickListener
{
    private final TalentHomeFragment fragment;

    TalentHomeClickListener(TalentHomeFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onArtistClick(Artist item)
    {
        AppUtils.addFragmentWithAnimation(R.id.frm_talentContainer, null, new AllArtistTalentFragment(), false, fragment.activity.getSupportFragmentManager(), true);
    }
}
