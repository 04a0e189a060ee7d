/*
 * On tap, passes the banner action of one exclusive section to HomeFragment.showTrackDetails,
 * reaching the fragment through the adapter's listener cast to PlayerLauncher.
 */
package app.ui.adapters;

import android.view.View;

import app.fragments.HomeFragment;
import app.fragments.PlayerLauncher;
import net.welretro.android.struct.AppAction;
import net.welretro.android.struct.ExclusiveSection;
import net.welretro.android.struct.HomePageData;

public final class PlayFirstClickListener implements View.OnClickListener {
    public final HomeSectionAdapter owner;
    public final HomePageData item;

    public PlayFirstClickListener(HomeSectionAdapter adapter, HomePageData item) {
        this.owner = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        HomePageData homePageData = this.item;
        HomeSectionAdapter homeSectionAdapter = this.owner;
        HomeSectionAdapter.HomeSectionListener listener = homeSectionAdapter.listener;
        HomeFragment homeFragment = ((PlayerLauncher) listener).owner;
        // Takes index 1, the second entry, which must exist and be an ExclusiveSection; a shorter
        // list throws IndexOutOfBoundsException and any other type throws ClassCastException.
        ExclusiveSection exclusiveSection = (ExclusiveSection) homePageData.getExclusiveTracksItems().get(1);
        AppAction action = exclusiveSection.getBanner().getAction();
        HomeFragment.showTrackDetails(homeFragment, action);
    }
}
