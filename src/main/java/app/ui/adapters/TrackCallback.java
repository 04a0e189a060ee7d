/*
 * Opens an artist's page when an artist is tapped in an artist section, walking from the section
 * adapter up to the PlayerLauncher to find the fragment manager.
 */
package app.ui.adapters;

import app.fragments.PlayerLauncher;
import app.ui.FragmentNavigator;
import net.welretro.android.struct.Artist;

public final class TrackCallback implements ArtistListAdapter.ArtistClickListener {
    public final ArtistSectionAdapter owner;

    public TrackCallback(ArtistSectionAdapter owner) {
        this.owner = owner;
    }//TrackCallback

    @Override
    public final void onArtistClick(Artist item) {
        ArtistSectionListener listener = (ArtistSectionListener) owner.listener;
        // Both casts throw ClassCastException if the chain holds other listener types.
        PlayerLauncher launcher = (PlayerLauncher) listener.owner.listener;
        androidx.fragment.app.FragmentManager fragment = launcher.fragment.host;
        FragmentNavigator.openArtist(fragment, item);
    }//onArtistClick
}
