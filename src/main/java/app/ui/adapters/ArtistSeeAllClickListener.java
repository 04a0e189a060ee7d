/*
 * Opens the full view of one home artist section when its see-all link is tapped. It reaches the
 * HomeFragment through a chain: the adapter's listener, cast to HomeArtistListener, then that
 * listener's callback, then its launcher, cast to PlayerLauncher. It then hands the section
 * metadata's action to HomeFragment.showTrackDetails.
 */
package app.ui.adapters;

import android.view.View;

import app.fragments.HomeFragment;
import app.fragments.PlayerLauncher;
import net.welretro.android.struct.AppAction;
import net.welretro.android.struct.ArtistList;
import net.welretro.android.struct.SectionHeader2;

public final class ArtistSeeAllClickListener implements View.OnClickListener {
    public final ArtistSectionAdapter adapter;
    public final ArtistList artistSection;

    public ArtistSeeAllClickListener(ArtistSectionAdapter adapter, ArtistList artistSection) {
        this.adapter = adapter;
        this.artistSection = artistSection;
    }

    @Override
    public void onClick(View v) {
        ArtistSectionAdapter.ArtistSectionListener callback = adapter.listener;
        SectionHeader2 itemsMetaData = artistSection.getArtistItemsMetaData();
        // Both casts must hold for the listener passed to ArtistSectionAdapter, or this line
        // throws ClassCastException.
        PlayerLauncher launcher = (PlayerLauncher) ((HomeArtistListener) callback).callback.launcher;
        AppAction action = itemsMetaData.getAction();
        HomeFragment.showTrackDetails(launcher.owner, action);
    }
}
