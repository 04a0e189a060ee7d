/*
 * Opens an artist screen when an artist row is clicked. The clicked artist goes into the arguments
 * of a new ArtistFragment, which is added as a child of the host's outermost parent fragment, and
 * then the soft keyboard is hidden through the host's activity.
 */
package app.fragments;

import app.screens.ArtistFragment;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.ui.adapters.ArtistListAdapter;
import app.dialogs.FragmentNavigator;
import utils.AppUtils;
import net.welretro.android.struct.Artist;

public final class ArtistOpenCallback implements ArtistListAdapter.ArtistClickListener {
    public final AllArtistFragment host;
    public ArtistOpenCallback(AllArtistFragment host) {
        this.host = host;
    }
    @Override
    public void onArtistClick(Artist a) {
        Bundle art = new Bundle();
        art.putParcelable("artistObject", a);
        Fragment fragment =new ArtistFragment();
        fragment.setArguments(art);
        AllArtistFragment host=this.host;
        FragmentNavigator.addChildFragment(fragment, FragmentNavigator.getOuterParentFragment(host).getChildFragmentManager());
        AppUtils.hideKeyboard(host.activity);
    }
}
