package app.talent;

import android.os.Bundle;

import app.ui.adapters.ArtistListAdapter;

import net.welretro.android.R;
import net.welretro.android.struct.Artist;

import utils.AppUtils;

/**
 * Any tapped artist opens a fresh ArtistProfileFragment in frm_talentContainer. The new fragment
 * gets the tapped artist under "artistObject".
 */
final class ArtistOpenListener implements ArtistListAdapter.ArtistClickListener
{
    private final AllArtistTalentFragment fragment;

    ArtistOpenListener(AllArtistTalentFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onArtistClick(Artist artist)
    {
        Bundle args = new Bundle();
        args.putParcelable("artistObject", artist);
        AppUtils.addFragmentWithAnimation(R.id.frm_talentContainer, args, new ArtistProfileFragment(), false, fragment.activity.getSupportFragmentManager(), true);
    }
}
