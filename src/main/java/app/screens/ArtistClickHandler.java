/*
 * Turns an artist selection into navigation. It packs the chosen Artist into a Bundle under
 * "artistObject", attaches that to a new ArtistFragment, and swaps it in through the owning
 * HomeFragment's child fragment manager.
 */
package app.screens;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.ui.lists.ArtistSelectListener;
import app.ui2.FragmentNav;
import net.welretro.android.struct.Artist;

public final class ArtistClickHandler implements ArtistSelectListener {
    public final HomeFragment owner;

    public ArtistClickHandler(HomeFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onArtistSelected(Artist selected) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("artistObject", selected);
        Fragment fragment = new ArtistFragment();
        fragment.setArguments(bundle);
        FragmentNav.replaceChildFragment(this.owner.childFragmentManager, fragment);
    }
}
